package notedetail.position

fun PositionHolder.getPosition(): Int {
    // The place is asked when read, so it is the card's place now.
    return position()
}
