/*
 * Gives SQLiteDatabase a CursorFactory whose cursors are built by FrameworkSQLiteDatabase,
 * carrying along a stored target. On each newCursor call, the database, driver, edit table and
 * SQLiteQuery supplied by the framework are forwarded unchanged together with that target.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import kotlin.jvm.functions.Function4;

public final /* synthetic */ class FrameworkCursorFactory implements SQLiteDatabase.CursorFactory {
    public final /* synthetic */ int type;
    public final /* synthetic */ Object target;

    public /* synthetic */ FrameworkCursorFactory(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        // Type 0 requires the target to be a SupportSQLiteQuery; any other value requires a
        // Function4, or the cast throws when the cursor is requested.
        return switch (this.type) {
            case 0 -> FrameworkSQLiteDatabase.a((SupportSQLiteQuery) this.target, db, driver, editTable, query);
            default -> FrameworkSQLiteDatabase.b((Function4) this.target, db, driver, editTable, query);
        };
    }
}
