package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

import com.lorvodex.top.router.PageRouter;

public final class RouterMapping_onboarding {
  public static final void map() {
    ExtraTypes extra_ = new ExtraTypes();
    extra_.setTransfer(null);
        // Registers the onboarding scheme so a matching route opens the onboarding page, passing
        // the caller's extras and flags through unchanged.
        Routers.map("redtop://onboarding", null, new MethodInvoker() {
      @Override
      public void invoke(Context context, Bundle extra, int flags) {
        PageRouter.openOnboarding(context, extra, flags);
      }
    }, extra_);
  }
}
