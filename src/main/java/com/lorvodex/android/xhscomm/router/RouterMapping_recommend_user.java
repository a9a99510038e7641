package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

import com.lorvodex.top.router.PageRouter;

public final class RouterMapping_recommend_user {
  public static final void map() {
    ExtraTypes extra_ = new ExtraTypes();
    extra_.setTransfer(null);
        // Registers the recommend-user scheme so a matching route opens that page, passing the
        // caller's extras and flags through unchanged.
        Routers.map("redtop://recommend_user", null, new MethodInvoker() {
      @Override
      public void invoke(Context context, Bundle extra, int flags) {
        PageRouter.openRecommendUser(context, extra, flags);
      }
    }, extra_);
  }
}
