/*
 * Static helpers that read and change the USER_INFO table through the shared DBHelper instance,
 * which is fetched when the class is first loaded, using the application object. queryUserInfo,
 * deleteUserInfo and updateUserInfo each open the database, wrap their statement in a transaction
 * and close the database again. The last two report success as whether any row was affected.
 * tableIsExist counts matching entries in sqlite_master, and deleteUserInfo calls it only for its
 * log line.
 */
package com.telrotro.smartheatinguser.db.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.telrotro.smartheatinguser.model.UserModel;

import login.FinanceApplication;

import utils.AppLog;

public class DBManager {
    public static String tableName = "USER_INFO";
    /**
     * Set during class loading, so FinanceApplication.getInstance() must already return a context
     * before anything touches DBManager, including DBManagerSQL's create statement.
     */
    public static SQLiteOpenHelper dbHelper = DBHelper.getInstance(FinanceApplication.getInstance());

    public DBManager() {
        // Stores the same singleton again, since getInstance returns the instance the static
        // initialiser already created.
        dbHelper = DBHelper.getInstance(FinanceApplication.getInstance());
    }

    /**
     * 描述 保存用户信息（只打开可写数据库，不写入数据）
     *
     * @param userModel
     * @return 始终为 false
     */
    public static boolean saveUserInfo(UserModel userModel) {

        if (userModel == null) {
            return false;
        }
        // Opening a writable database is what makes the helper run onCreate or onUpgrade on first
        // use.
        dbHelper.getWritableDatabase();
        return false;
    }

    /**
     * 描述 查询用户信息（返回的对象不含查询结果）
     */
    public static UserModel queryUserInfo() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {
            db.beginTransaction();
            // With no selection and an empty argument array, the query matches every row in the
            // table.
            Cursor cursor = db.query(tableName, new String[]{"*"}, null,
                    new String[]{}, null, null, null);
            if (cursor != null) {
                UserModel userModel = new UserModel();
                cursor.close();
                db.setTransactionSuccessful();
                db.endTransaction();
                db.close();
                return userModel;
            }
        }
        return new UserModel();
    }

    /**
     * 描述 用户删除
     *
     * @return false 或者 true
     */
    public static boolean deleteUserInfo() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long rows = 0;
        if (db.isOpen()) {
            db.beginTransaction();
            // A null where clause removes every row, and the returned count decides the result, so
            // an already empty table gives 0 and therefore false.
            rows = db.delete(tableName, null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
            // This runs after close, so tableIsExist opens the database again; its answer is only
            // logged.
            boolean isTable = tableIsExist(tableName);
            AppLog.e("deleteUserInfo", "" + isTable + "  " + rows);
            if (rows > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 描述 用户头像更新
     *
     * @return false 或者 true
     */
    public static boolean updateUserInfo(int userId, String avatar) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long rows = 0;
        if (db.isOpen()) {
            db.beginTransaction();
            ContentValues contentValues = new ContentValues();
            contentValues.put(DBManagerSQL.USER_INFO_avatar, avatar);
            String whereClause = DBManagerSQL.USER_INFO_id + " = ?";
            String[] whereArgs = {userId + ""};
            // Matches on the _id primary key, so at most one row changes; an unknown userId
            // updates nothing and the method returns false.
            rows = db.update(tableName, contentValues, whereClause, whereArgs);
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
            AppLog.e("updateUserInfo", rows + "");
            if (rows > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断某张表是否存在
     *
     * @param tableName 表名
     */
    public static boolean tableIsExist(String tableName) {
        boolean result = false;
        if (TextUtils.isEmpty(tableName)) {
            return false;
        }
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String sql = "select count(*) as c from sqlite_master where type ='table' and name = ?;";
            // The name is trimmed and bound as an argument, and a count above zero means a table
            // with that name exists. Any exception is logged and leaves the result false, as does
            // a null or empty name.
            cursor = db.rawQuery(sql, new String[]{tableName.trim()});
            if (cursor != null && cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }
            db.close();
            AppLog.e("tableIsExist", result + "");
        } catch (Exception e) {
            AppLog.e("tableIsExist", e.getMessage());
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return result;
    }
}
