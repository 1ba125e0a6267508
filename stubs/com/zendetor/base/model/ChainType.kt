// Stand-in for the outside module com.zendetor.base: chain families.
package com.zendetor.base.model

enum class ChainType { EVM, Solana }
