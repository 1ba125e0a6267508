package com.zendetor.gui

import java.io.File

class SetFileValueCoroutine(private val file: File, private val viewModel: NftDetailViewModel) {

    fun run() {
        // Stores the File object itself in modelFileLiveData, not a name or path.
        viewModel.modelFileLiveData.value = file
    }
}
