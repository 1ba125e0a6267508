// Stand-in for the outside module network.particle.chains: the built-in chain list and its fields.
package network.particle.chains

import com.zendetor.base.EvmChain
import com.zendetor.base.SolanaChain
import com.zendetor.base.TronChain
import com.zendetor.base.model.ChainType

/** Native coin of a chain. */
data class NativeCurrency(val name: String, val symbol: String, val decimals: Int)

/** Network part of a chain (mainnet, sepolia...): prints as its name, value() is the numeric id. */
class ChainId(val name: String, private val id: Long) {
    fun value(): Long = id
    override fun toString(): String = name
    override fun equals(other: Any?): Boolean = other is ChainId && other.id == id && other.name == name
    override fun hashCode(): Int = id.hashCode()
}

open class ChainInfo(
    val id: Long,
    /** Chain name, e.g. "Ethereum". */
    val name: String,
    /** Network name, e.g. "Mainnet" or "Sepolia". */
    val network: String,
    @get:JvmName("nativeCurrencyValue") val nativeCurrency: NativeCurrency,
    val icon: String,
    val blockExplorerUrl: String,
    /** Chain family. */
    val family: ChainType,
    /** Features of the chain: swap, dappswap, bridge, buy, did, erc4337, eip1559, walletconnect. */
    val features: Set<String> = emptySet(),
    val nativeIcon: String? = null,
) {
    @get:JvmName("fullnameValue")
    val fullname: String get() = "$name $network"
    fun getFullname(): String = fullname
    fun getNativeCurrency(): NativeCurrency = nativeCurrency

    val chainName: String get() = name
    val chainId: ChainId get() = ChainId(network, id)
    /** Name of the chain family ("EVM", "Solana"): wallet data such as the address book is kept under it. */
    val chainType: String get() = family.name
    val chain: String get() = chainType

    @get:JvmName("isMainnetValue")
    val isMainnet: Boolean get() = network.equals("Mainnet", ignoreCase = true)
    fun isMainnet(): Boolean = isMainnet

    @get:JvmName("isEvmChainValue")
    val isEvmChain: Boolean get() = family == ChainType.EVM
    fun isEvmChain(): Boolean = isEvmChain

    @get:JvmName("isSolanaChainValue")
    val isSolanaChain: Boolean get() = family == ChainType.Solana
    fun isSolanaChain(): Boolean = isSolanaChain

    @get:JvmName("isEIP1559SupportedValue")
    val isEIP1559Supported: Boolean get() = "eip1559" in features
    fun isEIP1559Supported(): Boolean = isEIP1559Supported

    fun isSupportWalletConnect(): Boolean = "walletconnect" in features
    fun getChainIcon(): String = icon

    override fun equals(other: Any?): Boolean =
        other is ChainInfo && other.id == id && other.name == name
    override fun hashCode(): Int = id.hashCode() * 31 + name.hashCode()
    override fun toString(): String = "ChainInfo($name $network, id=$id)"

    companion object {
        private const val ICONS = "https://static.wallet.example/chains"
        private val ETH = NativeCurrency("Ether", "ETH", 18)
        private val EVM_MAIN = setOf("swap", "bridge", "buy", "did", "erc4337", "eip1559", "walletconnect")
        private val EVM_TEST = setOf("erc4337", "eip1559", "walletconnect")

        @JvmField val Ethereum: ChainInfo = EvmChain(1, "Ethereum", "Mainnet", ETH,
            "$ICONS/ethereum.png", "https://etherscan.io", EVM_MAIN)
        @JvmField val EthereumSepolia: ChainInfo = EvmChain(11155111, "Ethereum", "Sepolia", ETH,
            "$ICONS/ethereum.png", "https://sepolia.etherscan.io", EVM_TEST)
        @JvmField val BNBChain: ChainInfo = EvmChain(56, "BSC", "Mainnet", NativeCurrency("BNB", "BNB", 18),
            "$ICONS/bsc.png", "https://bscscan.com", EVM_MAIN - "eip1559")
        @JvmField val BNBChainTestnet: ChainInfo = EvmChain(97, "BSC", "Testnet", NativeCurrency("BNB", "BNB", 18),
            "$ICONS/bsc.png", "https://testnet.bscscan.com", EVM_TEST - "eip1559")
        @JvmField val Polygon: ChainInfo = EvmChain(137, "Polygon", "Mainnet", NativeCurrency("POL", "POL", 18),
            "$ICONS/polygon.png", "https://polygonscan.com", EVM_MAIN)
        @JvmField val PolygonAmoy: ChainInfo = EvmChain(80002, "Polygon", "Amoy", NativeCurrency("POL", "POL", 18),
            "$ICONS/polygon.png", "https://amoy.polygonscan.com", EVM_TEST)
        @JvmField val opBNB: ChainInfo = EvmChain(204, "opBNB", "Mainnet", NativeCurrency("BNB", "BNB", 18),
            "$ICONS/opbnb.png", "https://opbnbscan.com", setOf("dappswap", "buy", "erc4337", "eip1559", "walletconnect"))
        @JvmField val Base: ChainInfo = EvmChain(8453, "Base", "Mainnet", ETH,
            "$ICONS/base.png", "https://basescan.org", EVM_MAIN, "$ICONS/ethereum.png")
        @JvmField val Solana: ChainInfo = SolanaChain(101, "Mainnet", "https://solscan.io",
            setOf("swap", "buy"))
        @JvmField val SolanaTestnet: ChainInfo = SolanaChain(102, "Testnet", "https://solscan.io", emptySet())
        @JvmField val SolanaDevnet: ChainInfo = SolanaChain(103, "Devnet", "https://solscan.io", emptySet())
        @JvmField val Tron: ChainInfo = TronChain(728126428, "Mainnet", "https://tronscan.org/#", setOf("buy"))
        @JvmField val TronNile: ChainInfo = TronChain(3448148188, "Nile", "https://nile.tronscan.org/#", emptySet())

        @JvmStatic val ethereum: ChainInfo get() = Ethereum
        @JvmStatic val polygon: ChainInfo get() = Polygon
        @JvmStatic val solana: ChainInfo get() = Solana
        @JvmStatic val solanaTestnet: ChainInfo get() = SolanaTestnet

        /**
         * This stub lists only thirteen built-in chains, while the library's chain list holds many
         * more. getAllChains, getEvmChain, getSolanaChain and getChain therefore only see these
         * entries, and the three lookups return null for the id of any chain missing here.
         */
        private val all: List<ChainInfo> by lazy {
            listOf(Ethereum, EthereumSepolia, BNBChain, BNBChainTestnet, Polygon, PolygonAmoy, opBNB, Base,
                Solana, SolanaTestnet, SolanaDevnet, Tron, TronNile)
        }

        @JvmStatic
        fun getAllChains(comparator: Comparator<ChainInfo>? = null): List<ChainInfo> =
            if (comparator == null) all else all.sortedWith(comparator)

        @JvmStatic
        fun getEvmChain(id: Long): ChainInfo? = all.firstOrNull { it.id == id && it.isEvmChain }

        @JvmStatic
        fun getSolanaChain(id: Long): ChainInfo? = all.firstOrNull { it.id == id && it.isSolanaChain }

        @JvmStatic
        fun getChain(id: Long, name: String): ChainInfo? =
            all.firstOrNull { it.id == id && it.name.equals(name, ignoreCase = true) }
                ?: all.firstOrNull { it.id == id }
    }
}
