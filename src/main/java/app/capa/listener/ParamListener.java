/*
 * Single-method callback that receives two int values and a float progress.
 */
package app.capa.listener;

public interface ParamListener {
    void onParamChanged(int data, int param, float progress);
}
