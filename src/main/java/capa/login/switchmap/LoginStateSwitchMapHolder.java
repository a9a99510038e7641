/*
 * Same table as LoginStateSwitchMap: indexed by LoginState ordinal, with LOGGEDIN at 1, NOTLOGIN
 * at 2, and any other state left at 0 after class loading.
 */
package capa.login.switchmap;

import com.app.account.login.state.LoginState;
import kotlin.Metadata;

// Ordinal-to-case table for when-expressions over LoginState.
@Metadata(
   bv = {1, 0, 3},
   d1 = {},
   d2 = {},
   k = 3,
   mv = {1, 4, 0}
)
public final class LoginStateSwitchMapHolder {
   public static final int[] $SwitchMap$com$app$account$login$state$LoginState = new int[LoginState.values().length];

   static {
      $SwitchMap$com$app$account$login$state$LoginState[LoginState.LOGGEDIN.ordinal()] = 1;
      $SwitchMap$com$app$account$login$state$LoginState[LoginState.NOTLOGIN.ordinal()] = 2;
   }
}
