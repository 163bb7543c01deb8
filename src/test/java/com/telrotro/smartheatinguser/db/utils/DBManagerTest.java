/*
 * Builds a version 1 USER_INFO database by hand, then opens it through DBManager so that DBHelper
 * upgrades it. The test then checks that the row survived the upgrade and that the update and
 * delete calls report whether they changed anything. Each step depends on the data left by the one
 * before it.
 */
package com.telrotro.smartheatinguser.db.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.telrotro.smartheatinguser.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DBHelper's USER_INFO table (created, or rebuilt from version 1) and DBManager's calls on it. */
@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    @Test
    public void upgradesThenUpdatesAndDeletes() {
        // A version 1 database: USER_INFO without the avatar column, one user in it.
        String path = RuntimeEnvironment.getApplication().getDatabasePath("shyhsj.db").getPath();
        // openOrCreateDatabase needs the databases directory to exist, so it is created first.
        RuntimeEnvironment.getApplication().getDatabasePath("shyhsj.db").getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        // Removing "avatar TEXT," from the current CREATE statement gives the old schema; this
        // depends on that exact text appearing in DBManagerSQL.
        old.execSQL(DBManagerSQL.CREATE_TABLE_USER_INFO.replace("avatar TEXT,", ""));
        old.execSQL("insert into USER_INFO (_id, username, phone) values (?, ?, ?)", new Object[]{7, "张三", "13800000000"});
        // Version 1 makes DBHelper run its upgrade the next time the database is opened.
        old.setVersion(1);
        old.close();

        // This first DBManager call opens the database and so runs the upgrade; afterwards no
        // TEMP_USER_INFO table is left behind.
        assertTrue(DBManager.tableIsExist("USER_INFO"));
        assertFalse(DBManager.tableIsExist("TEMP_USER_INFO"));
        SQLiteDatabase db = DBManager.dbHelper.getReadableDatabase();
        try (Cursor c = db.rawQuery("select username, phone, avatar from USER_INFO where _id = ?", new String[]{"7"})) {
            assertTrue(c.moveToFirst());
            assertEquals("张三", c.getString(0));
            assertEquals("13800000000", c.getString(1));
            // The avatar column of the carried-over row reads as an empty string, not null.
            assertEquals("", c.getString(2));
        }

        // Saving an empty UserModel is refused, and queryUserInfo still returns a model whose
        // phone is null.
        assertFalse(DBManager.saveUserInfo(new UserModel()));
        assertNull(DBManager.queryUserInfo().getPhone());
        // updateUserInfo returns true only when a row with that _id exists; there is no row with
        // _id 8.
        assertTrue(DBManager.updateUserInfo(7, "avatar.png"));
        assertFalse(DBManager.updateUserInfo(8, "avatar.png"));
        db = DBManager.dbHelper.getReadableDatabase();
        assertEquals("avatar.png", DatabaseUtils.stringForQuery(db, "select avatar from USER_INFO where _id = ?", new String[]{"7"}));

        // deleteUserInfo returns true when it removed rows and false when the table was already
        // empty.
        assertTrue(DBManager.deleteUserInfo());
        assertEquals(0, DatabaseUtils.queryNumEntries(DBManager.dbHelper.getReadableDatabase(), "USER_INFO"));
        assertFalse(DBManager.deleteUserInfo());
    }
}
