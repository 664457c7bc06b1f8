/*
 * Stand-in for GlideEngine of the Matisse picker library (com.zhihu.matisse), which no registry
 * serves. Written from this app's calls only: in Matisse it draws the picker's thumbnails with
 * Glide. This stand-in hands the choosing to the system's picker, which draws its own, so the
 * engine is only a choice handed to SelectionCreator.imageEngine().
 */
package com.zhihu.matisse.engine.impl;

public class GlideEngine {

    public GlideEngine() {
    }
}
