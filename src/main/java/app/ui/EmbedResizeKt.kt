/*
 * Rewrites embedded media in HTML text so it fits the device screen. Regexes find iframe tags, or
 * video tags on one path, and Jsoup reads each tag's height attribute. A rebuilt tag with a
 * screen-based width then replaces the original through plain string replacement. Width is
 * measured in density-independent pixels, so the result depends on the Context passed in.
 */
package app.ui

import android.content.Context
import java.util.ArrayList
import java.util.regex.Pattern
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

fun String.fitIframes(context: Context): String {
    var content = this
    // Matches a self-closing iframe or one whose body holds no nested tag; an iframe with markup
    // between its tags is not matched and stays unchanged.
    val patternIframe = Pattern.compile("<iframe[^>]*?(?:/>|>[^<]*?</iframe>)")
    val matcher = patternIframe.matcher(content)
    val displayMetrics = context.resources.displayMetrics
    // Screen width in dp less a 32 dp margin; e.g. 1080 px at density 2.75 gives 392.7, truncated
    // to 392, then 360.
    val dpWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt() - 32
    val list = ArrayList<String>()

    while (matcher.find()) {
        list.add(matcher.group())
    }

    if (list.size > 0) {
        for (i in 0 until list.size) {
            // Only double-quoted src values match. group() keeps the whole src="..." text, so it
            // is pasted into the new tag unchanged.
            val srcMatcher = Pattern.compile("src=\"([^\"]+)\"").matcher(list[i])
            while (srcMatcher.find()) {
                val srcAttribute = srcMatcher.group()
                // html > body > embedded tag
                val document = Jsoup.parse(list[i])
                // Jsoup wraps the fragment in html, with head as child 0 and body as child 1, so
                // the tag is read as the first body child.
                val htmlNode = document.childNode(0)
                val bodyNode = htmlNode.childNode(1)
                val embedTag = bodyNode.childNode(0)
                // A missing or non-numeric height yields null, and the width is then used as the
                // height, giving a square frame.
                val height = embedTag.attributes().get("height").toIntOrNull()
                val newStr = "<iframe $srcAttribute width=\"$dpWidth\" height=\"${height ?: dpWidth}\" allowFullScreen=\"true\" webkitallowfullscreen=\"true\" mozallowfullscreen=\"true\"></iframe>"
                // replace swaps every occurrence of this exact tag text, so duplicate tags are all
                // rewritten in one pass.
                content = content.replace(list[i], newStr)
            }
        }
    }

    return content
}

fun Document.fitIframesInDocument(context: Context): String {
    // Works on the document's serialized HTML, so the Document itself is left as it was.
    return this.html().fitIframes(context)
}

fun Document.fitEmbedsToHeight(context: Context, height: Int): String {
    var content = this.html()
    val patternIframe = Pattern.compile("<iframe[^>]*?(?:/>|>[^<]*?</iframe>)")
    val matcher = patternIframe.matcher(content)
    val displayMetrics = context.resources.displayMetrics
    // No margin is subtracted here, matching the zero body margin and padding of the markup built
    // below.
    val dpWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()
    val list = ArrayList<String>()

    while (matcher.find()) {
        list.add(matcher.group())
    }

    if (list.size > 0) {
        for (i in 0 until list.size) {
            val srcMatcher = Pattern.compile("src=\"([^\"]+)\"").matcher(list[i])
            while (srcMatcher.find()) {
                val srcAttribute = srcMatcher.group()
                // html > body > embedded tag
                val document = Jsoup.parse(list[i])
                val htmlNode = document.childNode(0)
                val bodyNode = htmlNode.childNode(1)
                val embedTag = bodyNode.childNode(0)
                val defaultHeight = embedTag.attributes().get("height").toIntOrNull()
                // Caps the height at the limit: with height 300, a tag height of 200 stays 200,
                // 500 becomes 300, and a missing height becomes 300.
                val h = if (defaultHeight != null && defaultHeight <= height) defaultHeight else height
                val newStr = "<html><body style='margin:0;padding:0;'><iframe $srcAttribute width=\"$dpWidth\" height=\"$h\" frameborder=\"0\" allowfullscreen></iframe></body></html>"
                content = content.replace(list[i], newStr)
            }
        }
    } else {
        // Video tags are handled only when no iframe matched, so content with both kinds rewrites
        // the iframes alone.
        val patternVideoTag = Pattern.compile("<video[^>]*?(?:/>|>[^<]*?</video>)")
        val videoTagMatcher = patternVideoTag.matcher(content)
        val videoTags = ArrayList<String>()

        while (videoTagMatcher.find()) {
            videoTags.add(videoTagMatcher.group())
        }

        if (videoTags.size > 0) {
            for (i in 0 until videoTags.size) {
                val srcMatcher = Pattern.compile("src=\"([^\"]+)\"").matcher(videoTags[i])
                while (srcMatcher.find()) {
                    val srcAttribute = srcMatcher.group()
                    val document = Jsoup.parse(videoTags[i])
                    val htmlNode = document.childNode(0)
                    val bodyNode = htmlNode.childNode(1)
                    val embedTag = bodyNode.childNode(0)
                    val defaultHeight = embedTag.attributes().get("height").toIntOrNull()
                    val h = if (defaultHeight != null && defaultHeight <= height) defaultHeight else height
                    // The rebuilt video gets controls and metadata-only preloading, with the same
                    // width and capped height as the iframe case.
                    val newStr = "<html><body style='margin:0;padding:0;'><video $srcAttribute width=\"$dpWidth\" height=\"$h\" frameborder=\"0\" preload=\"metadata\" controls=\"controls\" allowfullscreen></video></body></html>"
                    content = content.replace(videoTags[i], newStr)
                }
            }
        }
    }

    return content
}

/**
 * Call form of Document.fitEmbedsToHeight for HTML text; null text is treated as empty.
 */
fun fitEmbedsToHeight(html: String?, context: Context, height: Int): String =
    Jsoup.parse(html.orEmpty()).fitEmbedsToHeight(context, height)
