package notedetail.position

fun PositionHolder.getPosition(): Int {
    // positionState.value is cast to Number, so any numeric type becomes an Int here; a
    // non-numeric value fails the cast.
    return (positionState.value as Number).toInt()
}
