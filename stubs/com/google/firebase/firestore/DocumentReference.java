/* Stand-in for the unserved Cloud Firestore SDK: a reference to a stored document. */
package com.google.firebase.firestore;

public class DocumentReference {
}
