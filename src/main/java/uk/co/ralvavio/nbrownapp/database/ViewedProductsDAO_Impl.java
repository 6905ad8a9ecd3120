package uk.co.ralvavio.nbrownapp.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of {@link ViewedProductsDAO}.
 */
@SuppressWarnings("unchecked")
public final class ViewedProductsDAO_Impl extends ViewedProductsDAO {
  /**
   * Every statement and query below runs against this database, and the shared statements are
   * compiled against it once and then reused.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ViewedProduct> __insertionAdapterOfViewedProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProducts;

  private final SharedSQLiteStatement __preparedStmtOfTrimRecentlyViewed;

  public ViewedProductsDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds sku5 to the first placeholder and id to the second. nullif(?, 0) writes an id of 0 as
    // NULL rather than 0, and INSERT OR ABORT makes any constraint clash fail this insert with an
    // exception.
    this.__insertionAdapterOfViewedProduct = new EntityInsertionAdapter<ViewedProduct>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ViewedProduct value) {
        // A null sku5 is stored as SQL NULL instead of failing the bind.
        if (value.getSku5() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getSku5());
        }
        statement.bindLong(2, value.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `viewed_product` (`sku5`,`id`) VALUES (?,nullif(?, 0))";
      }
    };
    this.__preparedStmtOfDeleteProduct = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM viewed_product where sku5 = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllProducts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM viewed_product";
        return _query;
      }
    };
    this.__preparedStmtOfTrimRecentlyViewed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes every row outside the 20 with the highest ids: with ids 1 to 25 it removes 1 to
        // 5, and with 20 or fewer rows it deletes nothing.
        final String _query = "DELETE FROM viewed_product where id NOT IN (SELECT id from viewed_product ORDER BY id DESC LIMIT 20)";
        return _query;
      }
    };
  }

  /**
   * The entity has only a string column and an integer column, so no type converters are needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object addProduct(final ViewedProduct product, final Continuation<? super Unit> $completion) {
    // Passing true makes Room run the block on its transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfViewedProduct.insert(product);
          // This is reached only if insert returns, so an exception leaves the transaction
          // unmarked and endTransaction rolls it back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Runs the inherited implementation inside a database transaction.
   */
  @Override
  public Object addViewedProduct(final String sku5, final Continuation<? super Unit> $completion) {
    // The inherited method's body becomes the transaction block, so all of its writes commit or
    // roll back together. Inside an open transaction it continues on that transaction's dispatcher.
    return RoomDatabaseKt.withTransaction(__db, (cont) -> ViewedProductsDAO_Impl.super.addViewedProduct(sku5, cont), $completion);
  }

  @Override
  public Object deleteProduct(final String sku5, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire may hand back the same compiled statement on each call, so the argument is bound
        // again every time; the finally block returns it for reuse.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProduct.acquire();
        int _argIndex = 1;
        // Binding NULL makes the condition sku5 = NULL, which matches no row under SQL comparison
        // rules, so a null sku5 deletes nothing.
        if (sku5 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, sku5);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released only after the transaction has ended, whether it committed
          // or rolled back.
          __preparedStmtOfDeleteProduct.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllProducts(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // This statement has no placeholders, so it is executed as acquired.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProducts.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllProducts.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object trimRecentlyViewed(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfTrimRecentlyViewed.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfTrimRecentlyViewed.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getProducts(final Continuation<? super List<ViewedProduct>> $completion) {
    // Any throwable raised while building or running the query is rethrown unchanged through
    // sneakyThrow.
    try {
      final String _sql = "SELECT * FROM viewed_product";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      final Callable<List<ViewedProduct>> _callable = new Callable<List<ViewedProduct>>() {
        @Override
        @NonNull
        public List<ViewedProduct> call() throws Exception {
          // The cursor is read directly rather than copied first, and no cancellation signal is
          // passed to this query.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Both column indexes are looked up once before the loop, and the lookup throws if a
            // column is missing from the result.
            final int _cursorIndexOfSku5 = CursorUtil.getColumnIndexOrThrow(_cursor, "sku5");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // The list is sized from the row count so it does not grow while rows are added.
            final List<ViewedProduct> _result = new ArrayList<ViewedProduct>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ViewedProduct _item;
              final String _tmpSku5;
              if (_cursor.isNull(_cursorIndexOfSku5)) {
                _tmpSku5 = null;
              } else {
                _tmpSku5 = _cursor.getString(_cursorIndexOfSku5);
              }
              // The constructor takes only sku5, so the id is set on the object afterwards.
              _item = new ViewedProduct(_tmpSku5);
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _item.setId(_tmpId);;
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closing the cursor and releasing the pooled query happen even if mapping a row
            // throws.
            _cursor.close();
            _statement.release();
          }
        }
      };
      // Inside an open transaction the query runs directly and sees that transaction's uncommitted
      // writes; otherwise it runs on the transaction or query dispatcher and can be cancelled.
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, $completion);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Rethrows the given throwable unchanged without declaring it.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable leaves here as it is; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
