/*
 * Loads remote images into ImageViews through Picasso and composites each one into a framed cover.
 * Unless a URL ends in gif or svg, it is first rewritten into a Thumbor resize request. loadCover
 * and showCover follow the same path: pick the scale type and target size, build the URL, return
 * early on an in-memory cache hit, show a placeholder frame, then let loadBitmap fetch the image
 * and pass the loaded bitmap to blendBitmaps. Shape and border bitmaps, config colors and the icon
 * size are lazy, so each is built once on first use and shared by all later calls on this
 * instance.
 */
package app.torvovia.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.config.manager.ConfigurationsManager
import com.squareup.picasso.Picasso
import com.yanbal.android.maya.pe.R
import app.ui.listeners.ImageLoadCallbacks
import app.ui.adjustAlpha
import app.ui.parseColorOrDefault
import java.net.URLEncoder
import com.squareup.pollexor.ThumborUrlBuilder
import com.squareup.pollexor.Thumbor
import androidx.palette.graphics.Palette

class CoverImageLoader(
    private val thumbor: Thumbor,
    private val configurationsManager: ConfigurationsManager,
    private val context: Context,
) {

    /**
     * Keyed by the final request URL, plus the file type for loadCover, so the same image at another
     * size is a separate entry.
     * Entries are never removed.
     */
    private val bitmapCache = HashMap<String, Bitmap>()
    /**
     * Only showCover writes here: the tinted folder background for each URL, read back as a fresh
     * mutated copy on a cache hit.
     */
    private val drawableCache = HashMap<String, Drawable>()

    // Cache static drawables
    private val folderShape: Bitmap by lazy {
        // Each lazy bitmap like this one is the drawable rendered once into an iconMaxSize square;
        // a missing resource yields a blank transparent bitmap of that size.
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.ic_dl_folder_shape)
        drawToBitmap(drawable)
    }
    private val folderBorder: Bitmap by lazy {
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.ic_dl_folder_border)
        drawToBitmap(drawable)
    }

    private val documentShape: Bitmap by lazy {
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.ic_dl_document_cover_shape)
        drawToBitmap(drawable)
    }
    private val documentBorder: Bitmap by lazy {
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.ic_dl_document_cover_border)
        drawToBitmap(drawable)
    }

    // Cache Config values
    private val parameters: Parameters? by lazy {
        // Evaluated once: if no configuration is loaded on first access, the null stays cached for
        // the life of this instance.
        configurationsManager.configuration?.config?.parameters
    }

    // Cache colors from config
    private val colorSecondary100: Int by lazy {
        parameters?.colorSecondaryP100.parseColorOrDefault(context, R.color.secondary100)
    }
    private val colorSecondary200: Int by lazy {
        parameters?.colorSecondaryP200.parseColorOrDefault(context, R.color.secondary200)
    }

    // Cache resource values
    private val iconMaxSize: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.dl_icon_max_size)
    }

    // Cache reusable drawables
    private val folderBackgroundDrawable: Drawable? by lazy {
        // mutate() gives this drawable its own state, so the tint does not reach other users of
        // the same resource.
        ContextCompat.getDrawable(context, R.drawable.ic_dl_folder_bg)?.mutate()
            ?.apply { setTint(colorSecondary100) }
    }
    private val videoShape: Bitmap by lazy {
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.ic_dl_video_cover_shape)
        drawToBitmap(drawable)
    }
    private val videoBorder: Bitmap by lazy {
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.ic_dl_video_cover_border)
        drawToBitmap(drawable)
    }

    fun loadCover(
        url: String,
        coverView: ImageView,
        fileType: Int = -1,
        targetWidth: Int? = null,
        targetHeight: Int? = null,
    ) {
        // -100 is treated as SVG: FIT_CENTER keeps the whole image visible, and Thumbor is asked
        // for adaptive fit-in instead of a crop.
        val isSvg = fileType == -100
        coverView.scaleType = if (isSvg) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP

        // Missing dimensions fall back to iconMaxSize; for example, targetWidth 200 with no height
        // requests 200 by iconMaxSize.
        val size = targetWidth ?: iconMaxSize
        val mHeight = targetHeight ?: iconMaxSize

        val thumborUrl = resizedImageUrl(
            imageUrl = url,
            width = size,
            height = mHeight,
            fitStyle = if (isSvg) ThumborUrlBuilder.FitInStyle.ADAPTIVE else null
        )
        // A null thumborUrl means a gif or svg URL that is loaded as-is; loadBitmap then lets
        // Picasso fit it to the view instead.
        val resizedUrl = thumborUrl ?: url

        val cacheKey = "$fileType $resizedUrl"

        // Check cache first
        bitmapCache[cacheKey]?.let { bmp ->
            Picasso.get().cancelRequest(coverView)
            // The cancelRequest call above stops an earlier request still in flight for this view,
            // such as one from a recycled row, from replacing the cached bitmap later.
            coverView.setImageBitmap(bmp)
            return
        }

        // Shows the bare border frame as the placeholder while loading; for -100 this clears the
        // view, since resolveFillBitmap returns null.
        coverView.setImageBitmap(resolveFillBitmap(fileType))

        loadBitmap(
            url = resizedUrl,
            view = coverView,
            bitmapDefaultSize = thumborUrl == null,
        ) { sourceBitmap ->
            val coverBitmap = resolveCoverBitmap(fileType) ?: return@loadBitmap
            val fillBitmap = resolveFillBitmap(fileType) ?: return@loadBitmap

            // The shape masks the scaled image, and the bitmap from resolveFillBitmap is drawn
            // over it as the border.
            val bmp = blendBitmaps(
                bitmap = sourceBitmap,
                shape = coverBitmap,
                border = fillBitmap
            )

            // Save to cache
            bitmapCache[cacheKey] = bmp

            coverView.setImageBitmap(bmp)
        }
    }

    fun showCover(
        url: String,
        coverView: ImageView,
        targetWidth: Int? = null,
        targetHeight: Int? = null,
    ) {
        // Always crops and always uses the folder shape, border and background, with no file type
        // involved.
        coverView.scaleType = ImageView.ScaleType.CENTER_CROP

        val size = targetWidth ?: iconMaxSize
        val mHeight = targetHeight ?: iconMaxSize

        val thumborUrl = resizedImageUrl(
            imageUrl = url,
            width = size,
            height = mHeight,
        )
        val resizedUrl = thumborUrl ?: url

        // Check cache first
        // Cache drawable to not affect other instances
        bitmapCache[resizedUrl]?.let { bmp ->
            Picasso.get().cancelRequest(coverView)
            coverView.setImageBitmap(bmp)
            coverView.background = drawableCache[resizedUrl]?.constantState?.newDrawable()?.mutate()
            return
        }

        // Until the load finishes, the view shows the shared folder background tinted with
        // colorSecondary100 and only the border on top.
        coverView.background = folderBackgroundDrawable
        coverView.setImageBitmap(folderBorder)

        loadBitmap(
            url = resizedUrl,
            view = coverView,
            bitmapDefaultSize = thumborUrl == null,
        ) { sourceBitmap ->
            val drawable = folderBackgroundDrawable?.constantState?.newDrawable()?.mutate()
                ?: return@loadBitmap

            val secondaryColor100 = colorSecondary100
            // The background copy takes a color from the loaded image, while the image itself is
            // clipped to folderShape over a colorSecondary100 fill.
            val folderColor = pickContrastColor(sourceBitmap)
            drawable.setTint(folderColor)

            coverView.background = drawable

            val bmp = blendBitmaps(
                bitmap = sourceBitmap,
                shape = folderShape,
                border = folderBorder,
                color = secondaryColor100
            )

            // Save to cache
            bitmapCache[resizedUrl] = bmp
            // Both caches are written under the same key, so a later hit restores image and
            // background together.
            drawableCache[resizedUrl] = drawable

            // Load the final image
            coverView.setImageBitmap(bmp)
        }
    }

    /**
     * Returns the frame drawn over the image: null for -100, videoBorder for -200, and
     * documentBorder for any other value, including the default -1.
     */
    private fun resolveFillBitmap(fileType: Int): Bitmap? {
        return when (fileType) {
            -100 -> null
            -200 -> videoBorder
            else -> documentBorder
        }
    }

    /**
     * Same mapping as resolveFillBitmap, but for the masking shape.
     */
    private fun resolveCoverBitmap(fileType: Int): Bitmap? {
        return when (fileType) {
            -100 -> null
            -200 -> videoShape
            else -> documentShape
        }
    }

    private fun pickContrastColor(bitmap: Bitmap): Int {
        // getPixel can throw, for example on a recycled or empty bitmap, and any failure counts as
        // not transparent. Alpha runs 0 to 255, so a top-left pixel with alpha 20 picks
        // colorSecondary200 without running Palette.
        val isTransparent = runCatching { Color.alpha(bitmap.getPixel(0, 0)) < 25 }.getOrNull() ?: false

        return if (isTransparent) {
            colorSecondary200
        } else {
            // Palette color of the image with 0.9 alpha
            adjustAlpha(Palette.from(bitmap).generate().getDominantColor(colorSecondary200), 0.9f)
        }
    }

    private fun loadBitmap(
        url: String,
        view: ImageView,
        bitmapDefaultSize: Boolean = true,
        onReady: (Bitmap) -> Unit
    ) {
        // noPlaceholder leaves whatever the caller already set on the view in place until the
        // image arrives, and noFade keeps Picasso from animating over it.
        val request = Picasso.get()
            .load(url)
            .noFade()
            .noPlaceholder()

        // fit defers the request until the view is measured and scales the image to that size; it
        // is used only when no Thumbor size was requested.
        if (bitmapDefaultSize) {
            request.fit().centerInside()
        }

        request.into(
            view,
            object : ImageLoadCallbacks {
                override fun onSuccess() {
                    super.onSuccess()
                    // The loaded bitmap is read back from the view after Picasso sets it, and
                    // onReady then replaces it with the composited version.
                    val backgroundBitmap = (view.drawable as BitmapDrawable).bitmap
                    onReady(backgroundBitmap)
                }
            }
        )
    }

    private fun blendBitmaps(
        bitmap: Bitmap,
        shape: Bitmap,
        border: Bitmap,
        color: Int? = null,
    ): Bitmap {
        // Content is stretched to the shape's exact width and height, ignoring aspect ratio: a
        // 300x200 image becomes 96x96 for a 96-pixel shape.
        val size = shape.width
        val scaledContent = bitmap.scale(size, shape.height)
        val result = createBitmap(scaledContent.width, scaledContent.height)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = Color.BLACK }
        // The shape is drawn first so its alpha becomes the mask for the blend modes that follow.
        canvas.drawBitmap(shape, 0f, 0f, paint)

        // SRC_IN repaints only the shape's non-transparent pixels with the given color, so
        // transparent areas of the content later show that color.
        color?.let { canvas.drawColor(it, PorterDuff.Mode.SRC_IN) }

        // SRC_ATOP keeps the content only where the shape has pixels, clipping it to the shape.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        canvas.drawBitmap(scaledContent, 0f, 0f, paint)

        // The border is then drawn over everything with normal blending.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        canvas.drawBitmap(border, 0f, 0f, paint)

        return result
    }

    private fun drawToBitmap(
        drawable: Drawable?,
        width: Int = iconMaxSize,
        height: Int = iconMaxSize
    ): Bitmap {
        // createBitmap defaults to ARGB_8888 and starts fully transparent, so a null drawable
        // returns an empty bitmap.
        val bmp = createBitmap(width, height)
        val canvas = Canvas(bmp)
        drawable?.setBounds(0, 0, canvas.width, canvas.height)
        drawable?.draw(canvas)
        return bmp
    }

    private fun resizedImageUrl(
        imageUrl: String,
        width: Int,
        height: Int,
        fitStyle: ThumborUrlBuilder.FitInStyle? = null
    ): String? {
        // GIF and SVG are not resized
        if (imageUrl.endsWith("gif", ignoreCase = true) ||
            (imageUrl.endsWith("svg", ignoreCase = true))
        ) return null

        // The source URL is percent-encoded so its own slashes and query do not break the Thumbor
        // path.
        val encodedUrl = URLEncoder.encode(imageUrl, "UTF-8")

        val builder = thumbor.buildImage(encodedUrl).resize(width, height)
        // fitIn is added only when a style is passed, which loadCover does for -100; otherwise
        // Thumbor gets a plain resize.
        fitStyle?.let { builder.fitIn(it) }
        return builder.toUrl()
    }
}
