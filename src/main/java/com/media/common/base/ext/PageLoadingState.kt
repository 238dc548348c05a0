package com.media.common.base.ext

/**
 * The page status that lifecycleLoadingViewCollect posts to a BaseViewModel.
 */
enum class PageLoadingState {
    PAGE_LOADING,
    PAGE_LOADING_COMPLETE,
    PAGE_LOADING_ERROR,
}
