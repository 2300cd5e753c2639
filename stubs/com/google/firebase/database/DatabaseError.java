// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase). With no server nothing
// refuses a read, so this stand-in never cancels a listener and makes no DatabaseError.
package com.google.firebase.database;

/**
 * Empty here, whereas the real class carries getCode, getMessage and toException.
 */
public class DatabaseError {
}
