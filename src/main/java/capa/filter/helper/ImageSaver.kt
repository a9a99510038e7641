package capa.filter.helper

/**
 * The filter extensions of an image (ImageInfoBean.capaFilterExtensions); nothing sets any yet.
 */
class ImageSaver
