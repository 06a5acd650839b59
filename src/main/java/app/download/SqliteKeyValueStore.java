package app.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.ads.StringDecoder;

public class SqliteKeyValueStore implements KeyValueStore {
    private DbHelper helper;
    
    public SqliteKeyValueStore(Context context, String tableName, String key) {
        helper = new DbHelper(context, tableName, key);
    }
    
    @Override
    public boolean putInt(@NonNull String key, int value) {
        ContentValues values = new ContentValues();
        values.put(key, Integer.valueOf(value));
        return helper.updateRow(values);
    }
    
    @Override
    public void insertIfAbsent(@NonNull String key) {
        if(helper.queryKeys().contains(key)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), key);
        values.put(StringDecoder.decode(""), Integer.valueOf(0));
        values.put(StringDecoder.decode(""), "");
        values.put(StringDecoder.decode(""), "");
        values.put(StringDecoder.decode(""), Integer.valueOf(0));
        values.put(StringDecoder.decode(""), Integer.valueOf(0));
        helper.insertRow(values);
    }
    
    @Override
    public long getLong(@NonNull String key, long defaultValue) {
        Long stored = helper.queryRow().getAsLong(key);
        return stored == null ? defaultValue : stored;
    }
    
    @Override
    public void remove(@NonNull String key) {
        helper.deleteRow(key);
    }
    
    @Override
    public boolean putLong(@NonNull String key, long value) {
        ContentValues values = new ContentValues();
        values.put(key, Long.valueOf(value));
        return helper.updateRow(values);
    }
    
    @Override
    public boolean putString(@NonNull String key, String value) {
        ContentValues values = new ContentValues();
        values.put(key, value);
        return helper.updateRow(values);
    }
    
    @Override
    public @Nullable String getString(@NonNull String key) {
        return helper.queryRow().getAsString(key);
    }
    
    @Override
    public int getInt(@NonNull String key, int defaultValue) {
        Integer stored = helper.queryRow().getAsInteger(key);
        return stored == null ? defaultValue : stored;
    }
    
    public class DbHelper extends SQLiteOpenHelper {
        private static final int DATABASE_VERSION = 1;
        private final String[] COLUMNS;
        private final String createSql;
        private final String key;
        private final String table;
        
        
        public DbHelper(Context context, String tabName, String key) {
            super(context, tabName, null, DATABASE_VERSION);
            COLUMNS = new String[]{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")};
            this.key = key;
            table = tabName;
            createSql = StringDecoder.decode("") + tabName + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("");
        }
        
        public @NonNull ContentValues queryRow() {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            ContentValues values = new ContentValues();
            try {
                db = this.getReadableDatabase();
                cursor = db.query(table, COLUMNS, StringDecoder.decode(""), new String[]{key}, null, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    values.put(StringDecoder.decode(""), cursor.getString(0));
                    values.put(StringDecoder.decode(""), Long.valueOf(cursor.getLong(1)));
                    values.put(StringDecoder.decode(""), cursor.getString(2));
                    values.put(StringDecoder.decode(""), cursor.getString(3));
                    values.put(StringDecoder.decode(""), Long.valueOf(cursor.getLong(4)));
                    values.put(StringDecoder.decode(""), Long.valueOf(cursor.getLong(5)));
                }
            } catch (Exception e) {
                if (BuildFlags.debugEnabled) {
                    Logger.info(StringDecoder.decode("") + e);
                }
            } finally {
                IoUtil.closeCursor(cursor);
                IoUtil.closeSqlClosable(db);
            }
            return values;
        }
        
        public void insertRow(ContentValues contentValues) {
            SQLiteDatabase db = null;
            try {
                db = getWritableDatabase();
                db.insert(table, null, contentValues);
            } catch (Exception e) {
                if (BuildFlags.debugEnabled) {
                    Logger.info(StringDecoder.decode("") + e);
                }
            } finally {
                IoUtil.closeSqlClosable(db);
            }
        }
        
        public void deleteRow(String s) {
            SQLiteDatabase db = null;
            try {
                db = getWritableDatabase();
                db.delete(table, StringDecoder.decode(""), new String[]{String.valueOf(s)});
            } catch(Exception e) {
                if(BuildFlags.debugEnabled) {
                    Logger.info(StringDecoder.decode("") + e);
                }
            } finally {
                IoUtil.closeSqlClosable(db);
            }
        }
        
        public @NonNull List<String> queryKeys() {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            List<String> keys = new ArrayList<String>();
            try {
                db = this.getReadableDatabase();
                cursor = db.query(table, new String[]{StringDecoder.decode("")}, null, null, null, null, null);
                if(cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        keys.add(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))));
                    } while(cursor.moveToNext());
                    cursor.close();
                }
            } catch (Exception e) {
                if(BuildFlags.debugEnabled) {
                    Logger.info(StringDecoder.decode("") + e);
                }
            } finally {
                IoUtil.closeCursor(cursor);
                IoUtil.closeSqlClosable(db);
            }
            return keys;
        }
        
        public boolean updateRow(ContentValues values) {
            SQLiteDatabase db = null;
            boolean updated = false;
            try {
                db = getWritableDatabase();
                if (db.update(table, values, StringDecoder.decode(""), new String[]{key}) > 0) {
                    updated = true;
                }
            } catch (Exception e) {
                if (BuildFlags.debugEnabled) {
                    Logger.info(StringDecoder.decode("") + e);
                }
            } finally {
                IoUtil.closeSqlClosable(db);
            }
            return updated;
        }

		@Override
		public void onCreate(SQLiteDatabase db)
		{
			if (BuildFlags.debugEnabled) Logger.debug(StringDecoder.decode("") + table);
			db.execSQL(createSql);
		}
		
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
			if (BuildFlags.debugEnabled) Logger.debug(StringDecoder.decode("") + oldVersion + StringDecoder.decode("") + newVersion + StringDecoder.decode(""));
			db.execSQL(StringDecoder.decode("") + table);
			db.execSQL(createSql);
		}
    }
}
