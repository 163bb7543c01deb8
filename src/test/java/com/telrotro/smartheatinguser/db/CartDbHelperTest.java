/*
 * Checks that CartDbHelper's database gets a TB_SHOP_CART table that accepts a row, and that the
 * database file itself is named TB_SHOP_CART.
 */
package com.telrotro.smartheatinguser.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cart helper creates TB_SHOP_CART in its own database file. */
@RunWith(RobolectricTestRunner.class)
public class CartDbHelperTest {

    @Test
    public void createsCartTable() {
        // Opening the writable database is what creates the table when it does not yet exist.
        SQLiteDatabase db = CartDbHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("goods_type_id", 1);
        row.put("commodity_id", 2);
        row.put("quantity", 3);
        row.put("product_name", "温控器");
        // insert returns the new row id, and 1 shows the table started empty.
        assertEquals(1, db.insert("TB_SHOP_CART", null, row));
        try (Cursor c = db.rawQuery("select product_name, quantity from TB_SHOP_CART where _id = ?", new String[]{"1"})) {
            c.moveToFirst();
            assertEquals("温控器", c.getString(0));
            assertEquals(3, c.getInt(1));
        }
        // The database path is the app's database directory plus the name TB_SHOP_CART.
        assertEquals(RuntimeEnvironment.getApplication().getDatabasePath("TB_SHOP_CART").getPath(), db.getPath());
    }
}
