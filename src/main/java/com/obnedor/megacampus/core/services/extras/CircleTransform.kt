/*
 * Picasso calls transform with each loaded bitmap and caches the result under key().
 */
package com.obnedor.megacampus.core.services.extras

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/** Picasso transformation: the picture's centre square rounded by `radius` percent of its side (50: a circle, as CSS's border-radius), inset by `margin` px. */
class CircleTransform(private val radius: Int, private val margin: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        // A 200×100 source gives size 100 and a crop starting at x 50, y 0: the centred square.
        val size = minOf(source.width, source.height)
        val square = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        // radius 50 on size 100 gives corners of 50, half the side, so the shape is a circle; 0
        // keeps square corners.
        val corner = size * radius / 100f
        Canvas(output).drawRoundRect(RectF(margin.toFloat(), margin.toFloat(), (size - margin).toFloat(), (size - margin).toFloat()), corner, corner, paint)
        // The crop may be the source itself, so it is recycled separately only when it is a new
        // bitmap. The source is recycled because a new output is returned.
        if (square != source) square.recycle()
        source.recycle()
        return output
    }

    override fun key() = "circle(radius=$radius, margin=$margin)"
}
