/*
 * Room database holding the task table, opened once per process through a lazily built singleton
 * that uses the application context.
 */
package com.pelvivel.step.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pelvivel.step.app.StepApplication;

import app.ads.StepTaskDao;
import app.ads.TaskEntity;

/**
 * The app's database: one table of tasks. Its implementation is DB_Impl. All callers use it on the
 * main thread.
 */
@Database(entities = {TaskEntity.class}, version = 1, exportSchema = false)
public abstract class DB extends RoomDatabase {

    private static final String NAME = "step.db";

    // volatile, together with the second null check under the lock, lets two threads racing on the
    // first call build only one database.
    public static volatile DB instance;

    public static DB getInstance() {
        if (instance == null) {
            synchronized (DB.class) {
                if (instance == null) {
                    instance = build(StepApplication.getInstance());
                }
            }
        }
        return instance;
    }

    // The application context is used so the database never holds on to an activity.
    // allowMainThreadQueries keeps Room from throwing when a query runs on the main thread.
    static DB build(Context context) {
        return Room.databaseBuilder(context.getApplicationContext(), DB.class, NAME)
                .allowMainThreadQueries()
                .build();
    }

    public abstract StepTaskDao getTaskDao();
}
