/* Stand-in for the unserved Firebase Authentication: a signed-in user (never created). */
package com.google.firebase.auth;

public abstract class FirebaseUser {
}
