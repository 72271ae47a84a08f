/*
 * Pairs the scaled bitmap with its encrypted Base64 text for upload.
 */
package com.obnedor.megacampus.presentation.fragments.photoAuth

import android.graphics.Bitmap

data class PhotoData(val bitmap: Bitmap, val baseStr: String)
