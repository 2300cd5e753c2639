// Stand-in for the Firebase Realtime Database client, which no registry here serves and whose server
// can't be had: the whole database is one in-memory JSON tree in this process.
package com.google.firebase.database;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    final JsonObject root = new JsonObject();
    final List<Runnable> listeners = new ArrayList<>();

    /**
     * Needs no initialised FirebaseApp here, unlike the real getInstance, which throws without
     * one.
     */
    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
