package app.bgm

/**
 * One beauty effect as the panel lists it, with the name of the group it is shown under.
 */
class BeautyFilterItemWrapper(val bean: BeautifyEffectBean, val groupName: String) : BeautyShowBean()
