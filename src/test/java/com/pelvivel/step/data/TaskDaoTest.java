package com.pelvivel.step.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteException;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import androidx.sqlite.db.SupportSQLiteDatabase;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.ads.StepTaskDao;
import app.ads.TaskEntity;

/**
 * The task DAO over Robolectric's SQLite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TaskDaoTest {

    /**
     * The database's own schema (DB_Impl.createAllTables) is hidden SQL: the task table is never
     * made, so the first query of the app's database stops there.
     */
    @Test
    public void appDatabaseStopsAtItsHiddenSchema() {
        try {
            DB.getInstance().getTaskDao().getAll();
            fail("the hidden schema made a task table");
        } catch (SQLiteException expected) {
            // no such table (or an empty statement): the hidden schema
        }
    }

    /**
     * With the task table in place (made here from TaskEntity's columns in place of the hidden
     * schema), a task is found by its code under every name the callers use and stored back.
     */
    @Test
    public void findsUpdatesAndDeletesTasks() {
        final SupportSQLiteOpenHelper.Factory framework = new FrameworkSQLiteOpenHelperFactory();
        DB db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DB.class)
                .allowMainThreadQueries()
                .openHelperFactory(config -> framework.create(SupportSQLiteOpenHelper.Configuration
                        .builder(config.context).name(config.name)
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(@NonNull SupportSQLiteDatabase sql) {
                                sql.execSQL("CREATE TABLE `TimeTask` (`id` INTEGER NOT NULL, "
                                        + "`type` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitleFormat` TEXT NOT NULL, "
                                        + "`progress` INTEGER NOT NULL, `target` INTEGER NOT NULL, "
                                        + "`status` INTEGER NOT NULL, `active` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                                sql.execSQL("INSERT INTO TimeTask VALUES (1, 'walk', 'Walk', '%d left', 0, 2, 0, 1)");
                                sql.execSQL("INSERT INTO TimeTask VALUES (2, 'x'' OR ''1''=''1', 'Quote', '', 0, 1, 0, 0)");
                                // Room's record of the schema, with the (hidden, empty) identity hash.
                                sql.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)");
                                sql.execSQL("INSERT INTO room_master_table VALUES (42, '')");
                            }

                            @Override
                            public void onOpen(@NonNull SupportSQLiteDatabase sql) {
                                config.callback.onOpen(sql);
                            }

                            @Override
                            public void onUpgrade(@NonNull SupportSQLiteDatabase sql, int from, int to) {
                            }
                        }).build()))
                .build();
        try {
            StepTaskDao dao = db.getTaskDao();
            TaskEntity task = dao.getByCode("walk");
            task.setProgress(task.getProgress() + 2);
            if (task.getProgress() >= task.getTarget() && task.getState() == 0) {
                task.setState(1);
            }
            dao.updateTask(task);

            TaskEntity again = dao.findByName("walk");
            assertEquals(2, again.getProgress());
            assertEquals(1, again.getStatus());
            assertTrue(dao.queryTask("walk").isActive());
            // The code is a parameter, not SQL text.
            assertEquals("Quote", dao.getTask("x' OR '1'='1").getTitle());
            assertNull(dao.getByCode("' OR 1=1 --"));

            List<TaskEntity> all = dao.getAll();
            assertEquals(2, all.size());
            dao.deleteAll();
            assertTrue(dao.getAll().isEmpty());
        } finally {
            db.close();
        }
    }
}
