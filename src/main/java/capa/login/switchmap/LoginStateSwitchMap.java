/*
 * A static table indexed by LoginState ordinal: LOGGEDIN maps to 1, NOTLOGIN to 2, and every other
 * state stays 0. It is filled once when the class loads.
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
public final class LoginStateSwitchMap {
   public static final int[] $SwitchMap$com$app$account$login$state$LoginState = new int[LoginState.values().length];

   static {
      $SwitchMap$com$app$account$login$state$LoginState[LoginState.LOGGEDIN.ordinal()] = 1;
      $SwitchMap$com$app$account$login$state$LoginState[LoginState.NOTLOGIN.ordinal()] = 2;
   }
}
