/*
 * Builds one shared SQLite helper for a shopping-cart store whose database file and single table
 * are both named TB_SHOP_CART, at schema version 1. getInstance creates the helper on its first
 * call and returns that same object afterward. The table itself is created only when the framework
 * first opens the database and calls onCreate.
 */
package com.telrotro.smartheatinguser.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * @describe sqlite 购物车
 */
public class CartDbHelper extends SQLiteOpenHelper {


    public static SQLiteOpenHelper instance;

    public CartDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                        int version) {
        super(context, name, factory, version);
    }

    /**
     * Synchronized so that two threads racing on the first call cannot each build a helper; later
     * calls return the stored instance and ignore the context passed in.
     */
    public synchronized static SQLiteOpenHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CartDbHelper(context, "TB_SHOP_CART", null, 1);
        }
        return instance;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sqlBuil = new StringBuilder();
        sqlBuil.append("create table ");
        sqlBuil.append("TB_SHOP_CART");
        sqlBuil.append("(");
        sqlBuil.append("_id integer primary key autoincrement,");
        sqlBuil.append("goods_type_id integer not null,");
        sqlBuil.append("commodity_id integer not null,");
        sqlBuil.append("product_name text,");
        sqlBuil.append("quantity integer not null,");
        sqlBuil.append("price real,");
        sqlBuil.append("icon text,");
        sqlBuil.append("unit text,");
        sqlBuil.append("coupon_id integer,");
        sqlBuil.append("is_checked integer");
        sqlBuil.append(")");
        db.execSQL(sqlBuil.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
