package app.capa.videoedit.switchmap;

// Maps CompileTask.Stage ordinals to the case indices used by switch statements.
public final class ActionSwitchMap {
  /**
   * Entries left at 0 mark stages with no case; the array length follows the enum, so adding a
   * stage needs no resize.
   */
  public static final int[] $SwitchMap$CompileTask$Stage = new int[CompileTask.Stage.values().length];

  static {
    // Case numbers start at 1 because 0 is the default for any stage not listed here.
    $SwitchMap$CompileTask$Stage[CompileTask.Stage.COMPILE.ordinal()] = 1;
    $SwitchMap$CompileTask$Stage[CompileTask.Stage.UPLOAD.ordinal()] = 2;
    $SwitchMap$CompileTask$Stage[CompileTask.Stage.TRANSCODE.ordinal()] = 3;
  }
}
