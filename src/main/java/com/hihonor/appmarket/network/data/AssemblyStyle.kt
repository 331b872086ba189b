/*
 * Turns an AssemblyInfoBto into the display style of an assembly header: which layout to use, its
 * titles and text, colours, header image addresses with their aspect ratios, and marquee icons.
 * build picks a builder from the item type, or for MS_TITLE and VERT_MS_TITLE_APP from the data's
 * activityStyle. The header-image builders drop back to the normal style when the header image or
 * background colour is missing. Builders fill a fresh instance and may write derived data back
 * into their inputs.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import java.io.Serializable

/**
 * As a data class with only style in its constructor, equals, hashCode, toString and copy look at
 * style alone; the body properties are ignored by them and reset to defaults in a copy.
 */
@Keep
data class AssemblyStyle(
    var style: Int = STYLE_NORMAL,
) : Serializable {
    companion object CREATOR {
        const val SCALE_FOLD = "662:203"
        const val SCALE_PHONE_BIG_IMG = "360:360"
        const val SCALE_PHONE_DEF = "360:203"
        const val SCALE_DEF = "16:9"
        const val SCALE_PAD = "1024:314"

        /**
         * Item type values that build switches on; MS_ICON always yields the icon marquee, and any
         * unlisted value goes to the activity header-image path.
         */
        const val MS_ICON = 56
        const val VERT_MS_TITLE_APP = 51
        const val MS_TITLE = 50
        const val VERT_MS_TITLE_BIG_IMAGES = 48
        const val TOPIC_BIG_PICTURE = 156

        const val STYLE_NORMAL = 1
        const val STYLE_ICON_MARQUEE = 2
        const val STYLE_HEADER_IMG = 3
        /**
         * Negative twin of STYLE_HEADER_IMG marking the activity variant; isHeaderImg treats both
         * as header-image styles.
         */
        const val STYLE_HEADER_IMG_ACTIVITY = -3

        const val ICONS_MIN_SIZE = 8

        fun isHeaderImg(style: Int): Boolean {
            return style == STYLE_HEADER_IMG || style == STYLE_HEADER_IMG_ACTIVITY
        }

        /**
         * Gives the same result as the two-argument build and also stores it on imageAssInfoBto.
         */
        fun build(
            info: AssemblyInfoBto,
            itemType: Int,
            imageAssInfoBto: ImageAssInfoBto,
        ): AssemblyStyle {
            val style = build(info, itemType)
            imageAssInfoBto.assemblyStyle = style
            return style
        }

        fun build(
            info: AssemblyInfoBto,
            itemType: Int,
        ): AssemblyStyle {
            val style = AssemblyStyle()
            when (itemType) {
                MS_ICON -> {
                    iconStyle(info, style)
                }

                MS_TITLE, VERT_MS_TITLE_APP -> {
                    modelNew(info, style)
                }

                VERT_MS_TITLE_BIG_IMAGES, TOPIC_BIG_PICTURE -> {
                    headerImgStyle(info, style)
                }

                else -> {
                    activityHeaderImgStyle(info, style)
                }
            }
            return style
        }

        private fun activityHeaderImgStyle(
            data: AssemblyInfoBto,
            mStyle: AssemblyStyle,
        ) {
            // Example: a null headerImageUrl or an empty backgroundColor gives STYLE_NORMAL with
            // only the titles set.
            if (data.headerImageUrl.isNullOrEmpty() || data.backgroundColor.isNullOrEmpty()) {
                normalStyle(data, mStyle)
            } else {
                mStyle.style = STYLE_HEADER_IMG_ACTIVITY
                mStyle.mainTitle = data.activityTitle
                mStyle.desc = data.activityText
                mStyle.backgroundColor = data.backgroundColor
                mStyle.frontcolor = data.activityFrontColor
                mStyle.activityButtonColor = data.activityButtonColor

                // foldImageUrl fills both the second and third slots, and a missing address
                // becomes an empty string rather than null.
                mStyle.headUrls =
                    arrayOf<String>(
                        data.headerImageUrl ?: "",
                        data.foldImageUrl ?: "",
                        data.foldImageUrl ?: "",
                    )
                // 下标依次为手机、折叠屏、平板
                mStyle.scale[0] = SCALE_PHONE_DEF
                mStyle.scale[1] = SCALE_FOLD
                mStyle.scale[2] = SCALE_PAD
                // Only the phone ratio can be overridden: headerImageScale "360:360" gives scale
                // ["360:360", "662:203", "1024:314"], while a null or empty value keeps "360:203".
                if (!data.headerImageScale.isNullOrEmpty() && data.headerImageScale!!.isNotEmpty()) {
                    mStyle.scale[0] = data.headerImageScale
                }
            }
        }

        private fun headerImgStyle(
            data: AssemblyInfoBto,
            mStyle: AssemblyStyle,
        ) {
            if (data.headerImageUrl.isNullOrEmpty() || data.backgroundColor.isNullOrEmpty()) {
                normalStyle(data, mStyle)
            } else {
                mStyle.style = STYLE_HEADER_IMG
                // A title the data hides becomes an empty string, and a shown but null name also
                // becomes empty, so neither ends up null.
                mStyle.mainTitle = if (data.isShowTitle) data.assName ?: "" else ""
                mStyle.subTitle = if (data.isShowSubTitle) data.subTitle ?: "" else ""
                mStyle.desc = data.briefDesc
                mStyle.backgroundColor = data.backgroundColor
                mStyle.frontcolor = data.activityFrontColor
                mStyle.activityButtonColor = data.activityButtonColor

                mStyle.headUrls =
                    arrayOf<String>(
                        data.headerImageUrl ?: "",
                        data.foldImageUrl ?: "",
                        data.foldImageUrl ?: "",
                    )
                mStyle.scale[0] = SCALE_PHONE_DEF
                mStyle.scale[1] = SCALE_FOLD
                mStyle.scale[2] = SCALE_PAD
                if (!data.headerImageScale.isNullOrEmpty() && data.headerImageScale!!.isNotEmpty()) {
                    mStyle.scale[0] = data.headerImageScale
                }
            }
        }

        private fun iconStyle(
            data: AssemblyInfoBto,
            mStyle: AssemblyStyle,
        ) {
            mStyle.style = STYLE_ICON_MARQUEE
            mStyle.mainTitle = if (data.isShowTitle) data.assName ?: "" else ""
            mStyle.subTitle = if (data.isShowSubTitle) data.subTitle ?: "" else ""
            // When no marquee list came with the data, one is built from each app's showIcon and
            // saved back onto data, so later calls reuse it; with no apps either, icons takes
            // data's null or empty list unchanged.
            if (data.iconMarqueeList.isNullOrEmpty()) {
                if (!data.appList.isNullOrEmpty()) {
                    val list: MutableList<String> = ArrayList()
                    for (info in data.appList!!) {
                        list.add(info.showIcon)
                    }
                    data.iconMarqueeList = list
                }
            }
            mStyle.icons = data.iconMarqueeList
            mStyle.desc = data.briefDesc
        }

        private fun modelNew(
            data: AssemblyInfoBto,
            mStyle: AssemblyStyle,
        ) {
            // activityStyle chooses the builder; any value other than 1, 2 or 3, including the
            // negative activity style, takes the activity header-image path.
            when (data.activityStyle) {
                STYLE_NORMAL -> normalStyle(data, mStyle)
                STYLE_ICON_MARQUEE -> iconStyle(data, mStyle)
                STYLE_HEADER_IMG -> headerImgStyle(data, mStyle)
                else -> activityHeaderImgStyle(data, mStyle)
            }
        }

        private fun normalStyle(
            data: AssemblyInfoBto,
            mStyle: AssemblyStyle,
        ) {
            mStyle.style = STYLE_NORMAL
            mStyle.mainTitle = if (data.isShowTitle) data.assName ?: "" else ""
            mStyle.subTitle = if (data.isShowSubTitle) data.subTitle ?: "" else ""
        }
    }

    var mainTitle: String? = ""
    var bigPictureMainTitle: String? = ""
    var subTitle: String? = ""
    var desc: String? = ""

    /**
     * Each instance gets its own array, so builders can overwrite entries without touching other
     * styles; SCALE_DEF stays at index 0 unless a header-image builder replaces it.
     */
    var scale: Array<String> =
        arrayOf(
            SCALE_DEF,
            SCALE_FOLD,
            SCALE_PAD,
        )
    var icons: List<String?>? = null
    var headUrls: Array<String>? = null
    var backgroundColor: String? = ""

    var frontcolor: String? = ""

    var activityButtonColor: String? = ""
}
