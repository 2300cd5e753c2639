// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a path in the in-memory
// tree. As the real client does, a listener hears the node's value at once and again after each
// write that changes it, on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Objects;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Runnable registration = new Registration(listener);
        database.listeners.add(registration);
        registration.run();
        return listener;
    }

    /** Writes a String, number, Map or object (by its fields) at this path; null removes the node. */
    public Task<Void> setValue(Object value) {
        String[] keys = DataSnapshot.keys(path);
        JsonObject parent = database.root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(parent.get(keys[i]) instanceof JsonObject)) {
                parent.add(keys[i], new JsonObject());
            }
            parent = parent.getAsJsonObject(keys[i]);
        }
        if (value == null) {
            parent.remove(keys[keys.length - 1]);
        } else {
            // Gson serialises objects by their fields here, whereas the real client reads public
            // getters and public fields.
            parent.add(keys[keys.length - 1], new Gson().toJsonTree(value));
        }
        database.listeners.forEach(Runnable::run);
        // The task is complete at once here, whereas the real client completes it only after the
        // server confirms the write.
        return Tasks.forResult(null);
    }

    /** Hands a listener this path's value when it is first added and whenever a write changes it. */
    private class Registration implements Runnable {
        private final ValueEventListener listener;
        private boolean heard;
        private JsonElement delivered;

        Registration(ValueEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            JsonElement value = DataSnapshot.at(database.root, path);
            if (heard && Objects.equals(value, delivered)) {
                return;
            }
            heard = true;
            delivered = value == null ? null : value.deepCopy();
            DataSnapshot snapshot = new DataSnapshot(delivered);
            new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
        }
    }
}
