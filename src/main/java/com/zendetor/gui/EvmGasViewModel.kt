package com.zendetor.gui

/**
 * The EVM gas view model of the send, NFT send and transaction screens is SendGasViewModel.
 */
typealias EvmGasViewModel = SendGasViewModel
