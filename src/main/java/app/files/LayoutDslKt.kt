/*
 * Builds a BgmRepository from a configuration block and calls prepare; createLayout also calls
 * load.
 */
package app.files

fun createLayout(creation: BgmRepository.() -> Unit) = BgmRepository().apply {
  creation()
  prepare()
  load()
}

fun createSimpleLayout(creation: BgmRepository.() -> Unit) = BgmRepository().apply {
  creation()
  prepare()
}
