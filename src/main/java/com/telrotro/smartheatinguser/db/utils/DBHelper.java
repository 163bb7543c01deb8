/*
 * Shared SQLite helper for the user-info database file, at schema version 2. onCreate builds the
 * USER_INFO table from the statement in DBManagerSQL. onUpgrade rebuilds that table by renaming
 * the old one, creating a fresh one and copying the rows across by position.
 */
package com.telrotro.smartheatinguser.db.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import utils.AppLog;

/**
 * 描述 用户基本信息表
 */
public class DBHelper extends SQLiteOpenHelper {
    public static final int VERSION = 2;
    public static SQLiteOpenHelper instance;

    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                    int version) {
        super(context, name, factory, version);
    }

    public synchronized static SQLiteOpenHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DBHelper(context, "shyhsj.db", null, VERSION);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        AppLog.e("DBHelper", "onCreate");
        db.execSQL(DBManagerSQL.CREATE_TABLE_USER_INFO);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AppLog.e("DBHelper", oldVersion + " onUpgrade " + newVersion);
        // The copy runs only on an increasing move to exactly VERSION: a move from 1 to 2 runs it,
        // and any other pair leaves the table untouched.
        if (newVersion > oldVersion && newVersion == VERSION) {
            // 执行建表语句，更新版本
            db.beginTransaction();
            db.execSQL("ALTER TABLE USER_INFO RENAME TO TEMP_USER_INFO;");
            // The create statement's if-not-exists clause still builds a table here, because the
            // rename has freed the USER_INFO name.
            onCreate(db);
            // Rows are copied by column position with no target list, so the selected names must
            // follow the order in CREATE_TABLE_USER_INFO; the avatar slot takes a quoted literal
            // instead of an old column.
            db.execSQL(
                "INSERT INTO USER_INFO SELECT _id,level,inviter_count,username,phone,nickname,email,\"\",user_spread_link,member_id,wd,jd,percision,pay_balance,credits,balance,has_certification,is_hmuser,has_pay_password,is_lucky_user,is_agent FROM TEMP_USER_INFO;");
            db.execSQL("DROP TABLE TEMP_USER_INFO;");
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }
}
