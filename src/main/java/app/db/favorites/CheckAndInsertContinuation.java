/*
 * Saves the suspended state of the checkAndInsert routine between its suspension points: the
 * resume result, the state label and two held objects. On resume it records the result, sets the
 * label's sign bit, and re-enters BindingAdapters.checkAndInsert with itself as the continuation
 * and null for the other two arguments.
 */
package app.db.favorites;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import shared.util.BindingAdapters;

@DebugMetadata(c = "com.example.zip.data.db.ItemFavoriteDao$DefaultImpls", f = "ItemFavoriteDao.kt", l = {43, 46, 48}, m = "checkAndInsert")
public final class CheckAndInsertContinuation extends ContinuationImpl
{
  public Object  result;
  public int     label;
  public Object  item;
  public Object  items;

  public final FavoriteDao dao;

  public CheckAndInsertContinuation(FavoriteDao dao, Continuation completion)
  {
    super(completion);
    this.dao = dao;
  }

  @Override
  public final Object invokeSuspend(Object result)
  {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return BindingAdapters.checkAndInsert(null, null, this);
  }
}
