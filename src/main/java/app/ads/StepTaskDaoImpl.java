/*
 * Implements the task queries against the TimeTask table on a Room database. The constructor
 * prepares two reusable statements: an update adapter and a delete-all statement. Reads go through
 * a pooled query and a cursor, and read maps each row. Every method refuses to run inside a
 * suspending transaction. The writes run in their own transaction, so a failure leaves the table
 * as it was.
 */
package app.ads;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * {@link StepTaskDao} over the task table, written the way Room writes a DAO.
 */
public final class StepTaskDaoImpl implements StepTaskDao {
  static final String TABLE = "TimeTask";

  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<TaskEntity> __updateAdapterOfTaskEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StepTaskDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The update binds nine parameters: eight column values, then the id again for the WHERE
    // clause. A row is therefore matched by its primary key, and nothing changes when that id is
    // absent.
    this.__updateAdapterOfTaskEntity = new EntityDeletionOrUpdateAdapter<TaskEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `" + TABLE + "` SET `id` = ?,`type` = ?,`title` = ?,`subtitleFormat` = ?,"
            + "`progress` = ?,`target` = ?,`status` = ?,`active` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getType());
        stmt.bindString(3, value.getTitle());
        stmt.bindString(4, value.getSubtitleFormat());
        stmt.bindLong(5, value.getProgress());
        stmt.bindLong(6, value.getTarget());
        stmt.bindLong(7, value.getStatus());
        // The boolean is stored as 1 or 0; read turns any non-zero value back into true.
        stmt.bindLong(8, value.isActive() ? 1 : 0);
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `" + TABLE + "`";
      }
    };
  }

  @Override
  public List<TaskEntity> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `" + TABLE + "` ORDER BY `id`", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count up front; an empty table gives an empty list, not null.
      final List<TaskEntity> _result = new ArrayList<TaskEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(read(_cursor));
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query back to Room's pool happen even when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TaskEntity getByCode(String code) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `" + TABLE + "` WHERE `type` = ? LIMIT 1", 1);
    // A null code binds SQL NULL, and since type = NULL is never true, the lookup then returns
    // null.
    if (code == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // LIMIT 1 with moveToFirst means that when several tasks share a code, only the first row
      // SQLite returns is used.
      return _cursor.moveToFirst() ? read(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(TaskEntity task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTaskEntity.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and handed back in finally, so the
    // next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  private static TaskEntity read(Cursor _cursor) {
    final TaskEntity _item = new TaskEntity();
    // Columns are looked up by name, so a missing column throws instead of reading the wrong
    // field.
    _item.setId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
    _item.setType(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "type")));
    _item.setTitle(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")));
    _item.setSubtitleFormat(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFormat")));
    _item.setProgress(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "progress")));
    _item.setTarget(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "target")));
    _item.setStatus(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "status")));
    _item.setActive(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "active")) != 0);
    return _item;
  }

  public static List<Class<?>> getTypeConverters() {
    return Collections.emptyList();
  }
}
