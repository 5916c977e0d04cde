package app.db.favorites;

import q.z.f;

import u.l.d;
import u.l.j.a.c;
import u.l.j.a.e;

@e(c = "com.example.zip.data.db.ItemFavoriteDao$DefaultImpls", f = "ItemFavoriteDao.kt", l = {43, 46, 48}, m = "checkAndInsert")
public final class CheckAndInsertContinuation extends c
{
  public Object  result;
  public int     label;
  public Object  item;
  public Object  items;

  public final FavoriteDao dao;

  public CheckAndInsertContinuation(FavoriteDao vdao, d completion)
  {
    super(completion);
    this.dao = vdao;
  }

  @Override
  public final Object i(Object result)
  {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return f.a(null, null, this);
  }
}
