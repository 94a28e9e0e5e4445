/* Stand-in for the unserved Firebase Authentication: the result of a sign-in (never produced). */
package com.google.firebase.auth;

public interface AuthResult {
}
