/*
 * Maps LoginState ordinals to switch case numbers: LOGGEDIN gets 1, and every other constant keeps
 * the array's default 0.
 */
package app.deviceinfo;

import app.account.LoginState;

import kotlin.Metadata;

/** 按枚举序号映射 switch 分支。 */
@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class LoginStateSwitchMap {
    public static final int[] $SwitchMap$app$account$LoginState = new int[LoginState.values().length];

    static {
        $SwitchMap$app$account$LoginState[LoginState.LOGGEDIN.ordinal()] = 1;
    }
}
