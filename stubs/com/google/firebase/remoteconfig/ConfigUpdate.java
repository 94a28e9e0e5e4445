/* Stand-in for the unserved Firebase Remote Config SDK. */
package com.google.firebase.remoteconfig;

public class ConfigUpdate {
}
