/*
 * Shows download covers in ImageViews. Each source URL may first be turned into a Thumbor resize
 * URL, then loaded with Picasso. Videos, web documents and folders are composed into a themed
 * shape with a border, while images are shown as loaded. Composed bitmaps are cached under the
 * final load URL, so a later call for the same URL sets the bitmap at once without loading.
 * Shapes, borders and colors are lazy: they are built from drawables and the configuration on
 * first use and then reused.
 */
package app.content

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.config.manager.ConfigurationsManager
import com.squareup.picasso.Picasso
import java.net.URLEncoder
import java.util.HashMap
import resources.R
import galvozo.FileMediaType
import app.ui2.resolveColor
import app.ui2.scaleColor
import com.squareup.pollexor.ThumborUrlBuilder
import com.squareup.pollexor.Thumbor
import androidx.palette.graphics.Palette

class DownloadCoverRenderer(
        private val thumbor: Thumbor,
        private val configurationsManager: ConfigurationsManager,
        private val context: Context
) {

    /**
     * Keyed by the final load URL, which includes the Thumbor size, so one source shown at two
     * sizes is cached twice.
     */
    private val bitmapCache = HashMap<String, Bitmap>()
    /**
     * Tinted folder backgrounds, stored under the same keys as bitmapCache; displayFolderCover
     * fills both together.
     */
    private val drawableCache = HashMap<String, Drawable>()

    /**
     * Serves as the square Thumbor target for folder covers and as the fallback bitmap size in
     * drawableToBitmap when a drawable is null.
     */
    private val iconMaxSize: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.opp_man_dl_icon_max_size)
    }

    /**
     * Resolved only once, on first use, so later configuration changes never reach this instance.
     */
    private val secondaryColor100: Int by lazy {
        resolveColor(parameters?.colorSecondaryP100, context, R.color.secondary100)
    }

    private val folderShape: Bitmap by lazy {
        drawableToBitmap(ContextCompat.getDrawable(context, R.drawable.ic_dl_folder_shape))
    }

    private val folderBorder: Bitmap by lazy {
        drawableToBitmap(ContextCompat.getDrawable(context, R.drawable.ic_dl_folder_border))
    }

    /**
     * mutate() gives this drawable its own tint state, so tinting it does not affect other
     * drawables made from the same resource. This single instance is the placeholder background
     * for every folder view.
     */
    private val folderBackground: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_dl_folder_bg)
                ?.mutate()
                ?.apply { setTint(secondaryColor100) }
    }

    /**
     * Read once; if the configuration is null on first access, this stays null for the object's
     * lifetime.
     */
    private val parameters: Parameters? by lazy {
        configurationsManager.getConfiguration()?.config?.parameters
    }

    private val secondaryColor200: Int by lazy {
        resolveColor(parameters?.colorSecondaryP200, context, R.color.secondary200)
    }

    private val documentCoverShape: Bitmap by lazy {
        drawableToBitmap(ContextCompat.getDrawable(context, R.drawable.ic_dl_document_cover_shape))
    }

    private val documentCoverBorder: Bitmap by lazy {
        drawableToBitmap(ContextCompat.getDrawable(context, R.drawable.ic_dl_document_cover_border))
    }

    private val videoCoverShape: Bitmap by lazy {
        drawableToBitmap(ContextCompat.getDrawable(context, R.drawable.ic_dl_video_cover_shape))
    }

    private val videoCoverBorder: Bitmap by lazy {
        drawableToBitmap(ContextCompat.getDrawable(context, R.drawable.ic_dl_video_cover_border))
    }

    // GIFs and views without a fixed size are not resized.
    private fun resizedImageUrl(
            imageUrl: String,
            targetWidth: Int,
            targetHeight: Int,
            fitInStyle: ThumborUrlBuilder.FitInStyle? = null
    ): String? {
        // MATCH_PARENT and WRAP_CONTENT layout sizes are negative, so such views fail this check;
        // the "gif" test matches anywhere in the URL.
        if (!imageUrl.contains("gif") && targetWidth > 0 && targetHeight > 0) {
            // The whole source URL is form-encoded, for example "/" becomes %2F, before Thumbor
            // builds its path.
            val encodedUrl = URLEncoder.encode(imageUrl, "UTF-8")
            return thumbor.buildImage(encodedUrl)
                    .resize(targetWidth, targetHeight)
                    .apply { fitInStyle?.let { fitIn(it) } }
                    .toUrl()
        }

        return null
    }

    /**
     * fit is true when the URL was not resized by Thumbor; Picasso then scales the image into the
     * view's measured size, keeping all of it visible.
     */
    private fun loadCover(url: String, view: ImageView, fit: Boolean, onLoaded: (Bitmap) -> Unit) {
        Picasso.get().load(url)
                .noFade()
                .noPlaceholder()
                .let { if (fit) it.fit().centerInside() else it }
                .into(view, CoverLoadCallback(onLoaded, view))
    }

    // Clips the bitmap to the shape, optionally filling the shape first, and draws the border on top.
    private fun composeCover(
            bitmap: Bitmap,
            shape: Bitmap,
            border: Bitmap,
            fillColor: Int? = null
    ): Bitmap {

        // Stretching the source to the shape's exact size makes all three layers line up at the
        // origin.
        val coverBitmap = Bitmap.createScaledBitmap(bitmap, shape.width, shape.height, true)

        val composedTarget = Bitmap.createBitmap(
                coverBitmap.width,
                coverBitmap.height,
                Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(composedTarget)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        paint.color = Color.BLACK
        // Drawn first, the shape's alpha becomes the mask that the later layers respect.
        canvas.drawBitmap(shape, 0f, 0f, paint)

        if (fillColor != null) {
            // SRC_IN recolors only the pixels the shape covers and keeps its alpha, so this color
            // shows through transparent parts of the cover.
            canvas.drawColor(fillColor, PorterDuff.Mode.SRC_IN)
        }

        // SRC_ATOP draws the cover only where the shape is opaque and keeps the shape's alpha,
        // cutting the image to the outline.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        canvas.drawBitmap(coverBitmap, 0f, 0f, paint)

        // SRC_OVER puts the border on top of everything, including outside the mask.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        canvas.drawBitmap(border, 0f, 0f, paint)

        return composedTarget
    }

    /**
     * A null drawable yields a blank square bitmap of iconMaxSize rather than an error.
     */
    private fun drawableToBitmap(drawable: Drawable?): Bitmap {
        val bitmap = Bitmap.createBitmap(
                drawable?.intrinsicWidth ?: iconMaxSize,
                drawable?.intrinsicHeight ?: iconMaxSize,
                Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable?.setBounds(0, 0, canvas.width, canvas.height)
        drawable?.draw(canvas)

        return bitmap
    }

    /**
     * IMAGE has no border or shape; displayCover relies on these nulls to leave images uncomposed
     * and uncached.
     */
    private fun borderFor(dlFileType: FileMediaType): Bitmap? = when (dlFileType) {
        FileMediaType.IMAGE -> null
        FileMediaType.VIDEO -> videoCoverBorder
        FileMediaType.WEB_DOC -> documentCoverBorder
    }

    private fun shapeFor(dlFileType: FileMediaType): Bitmap? = when (dlFileType) {
        FileMediaType.IMAGE -> null
        FileMediaType.VIDEO -> videoCoverShape
        FileMediaType.WEB_DOC -> documentCoverShape
    }

    // A nearly transparent top-left pixel keeps the configured color; otherwise the color is taken from the image.
    private fun computeTintColor(bmp: Bitmap): Int {
        // Alpha runs from 0 to 255, so only 0 to 24 counts as transparent: alpha 10 keeps
        // secondaryColor200, while alpha 255 uses the palette. If reading the pixel throws, the
        // result is null and the palette path is taken.
        val hasTransparency = runCatching { Color.alpha(bmp.getPixel(0, 0)) < 25 }
                .getOrNull()

        return if (hasTransparency == true) {
            secondaryColor200
        } else {
            // Palette falls back to secondaryColor200 when it finds no dominant swatch; the chosen
            // color is then passed through scaleColor with 0.9.
            Palette.from(bmp)
                    .generate()
                    .getDominantColor(secondaryColor200)
                    .scaleColor(0.9f)
        }
    }

    fun displayCover(url: String, coverView: ImageView, dlFileType: FileMediaType) {
        // Images are fitted whole, with an adaptive Thumbor fit-in; other types are cropped to
        // fill the view.
        val isImage = (dlFileType == FileMediaType.IMAGE)
        coverView.scaleType = if (isImage) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP

        // These are raw layout params, not measured sizes. For example, 120 by 160 gives a Thumbor
        // URL, while MATCH_PARENT (-1) keeps the original url and lets Picasso fit it instead.
        val targetWidth = coverView.layoutParams.width
        val targetHeight = coverView.layoutParams.height
        val resizedUrl = resizedImageUrl(
                url,
                targetWidth,
                targetHeight,
                fitInStyle = if (isImage) ThumborUrlBuilder.FitInStyle.ADAPTIVE else null,
        )

        val coverUrl = resizedUrl ?: url

        // Only non-image types are ever written to the cache, so images always go through Picasso.
        val cachedBitmap = bitmapCache[coverUrl]
        if (cachedBitmap != null) {
            coverView.setImageBitmap(cachedBitmap)
            return
        }

        // Shows the empty border while loading; for IMAGE this clears the view, because borderFor
        // returns null.
        coverView.setImageBitmap(borderFor(dlFileType))

        // On success the callback replaces Picasso's bitmap with the composed cover; for IMAGE it
        // returns early, and Picasso's result stays.
        loadCover(coverUrl, coverView, resizedUrl == null) { bitmap ->
            val shape = shapeFor(dlFileType) ?: return@loadCover
            val border = borderFor(dlFileType) ?: return@loadCover
            val compose = composeCover(bitmap, shape, border)

            bitmapCache[coverUrl] = compose
            coverView.setImageBitmap(compose)
        }
    }

    fun displayFolderCover(url: String, coverView: ImageView) {
        coverView.scaleType = ImageView.ScaleType.CENTER_CROP

        // Folder covers are resized to an iconMaxSize square with Thumbor's default crop, whatever
        // the view's layout size is.
        val target = iconMaxSize

        val resizedUrl = resizedImageUrl(url, target, target)
        val coverUrl = resizedUrl ?: url

        bitmapCache[coverUrl]?.let { cachedBitmap ->
            coverView.setImageBitmap(cachedBitmap)
            // Each view gets its own copy of the cached background, so tinting one never changes
            // another; with no cached entry the background becomes null.
            coverView.background = drawableCache[coverUrl]?.constantState
                    ?.newDrawable()
                    ?.mutate()

            return
        }

        // The placeholder is the shared background tinted secondaryColor100 plus the bare folder
        // border.
        coverView.background = folderBackground
        coverView.setImageBitmap(folderBorder)

        // The new background is a fresh copy of folderBackground tinted from the loaded image; if
        // folderBackground is null, the callback stops and Picasso's plain image stays in the
        // view.
        loadCover(coverUrl, coverView, resizedUrl == null) { bitmap ->
            val bgColor = folderBackground
                    ?.constantState
                    ?.newDrawable()
                    ?.mutate()
                    ?.apply {
                        val newTintColor = computeTintColor(bitmap)
                        setTint(newTintColor)
                    } ?: return@loadCover

            coverView.background = bgColor

            // Filling with secondaryColor100 shows that color wherever the image is transparent
            // inside the folder shape.
            val compose = composeCover(
                    bitmap = bitmap,
                    shape = folderShape,
                    border = folderBorder,
                    fillColor = secondaryColor100,
            )

            // Both caches are written together, so a later cache hit restores both the image and
            // the background.
            bitmapCache[coverUrl] = compose
            drawableCache[coverUrl] = bgColor

            coverView.setImageBitmap(compose)
        }
    }
}
