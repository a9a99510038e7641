package app.scroll;

/**
 * x and y name the two axes; they are constants shared by implementers, not coordinates.
 */
public interface ScrollListener {
    public static final int x = 0;
    public static final int y = 1;

    /*
    * 사용자 스크롤에 반응하는 메소드.
    * */
    boolean onDrag(int x, int y, int xDistance, int yDistance, boolean lastEvent);

    /*
    * 사용자가 화면을 터치를 마쳤을때 반응하는 메소드.
    * */
    void onRelease();

    /*
    * 화면 터치가 끝났을때 드래그를 처리할지 여부를 반환
    * */
    boolean canHandleRelease();
}
