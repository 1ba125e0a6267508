/*
 * Wallet provider injected into DApp pages by the in-app browser.
 * It installs window.ethereum (EIP-1193) and window.solana, and sends every request to the
 * Android side through the JavaScript interface window._particle_.postRequest(json), where json is
 * {id, network, origin, payload: {id, jsonrpc, method, params}}. The Android side answers with
 * window[network].postResponse(json) and pushes events with onConnect(accountsJson) and
 * onChainChanged(chainIdHex). particlewallet.initialize(options) sets the starting chain.
 */
(function () {
    if (window.particlewallet && window.particlewallet.installed) {
        return;
    }

    var nextId = Date.now() % 1000000000;

    function bridge() {
        return window._particle_;
    }

    /* ---------- small helpers ---------- */

    var ALPHABET = '123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz';

    function base58Encode(bytes) {
        var digits = [0];
        for (var i = 0; i < bytes.length; i++) {
            var carry = bytes[i];
            for (var j = 0; j < digits.length; j++) {
                carry += digits[j] << 8;
                digits[j] = carry % 58;
                carry = (carry / 58) | 0;
            }
            while (carry > 0) {
                digits.push(carry % 58);
                carry = (carry / 58) | 0;
            }
        }
        var out = '';
        for (var k = 0; k < bytes.length && bytes[k] === 0; k++) {
            out += '1';
        }
        for (var m = digits.length - 1; m >= 0; m--) {
            out += ALPHABET[digits[m]];
        }
        return bytes.length === 0 ? '' : out;
    }

    function base58Decode(text) {
        var bytes = [0];
        for (var i = 0; i < text.length; i++) {
            var value = ALPHABET.indexOf(text[i]);
            if (value < 0) {
                throw new Error('Invalid base58 character');
            }
            var carry = value;
            for (var j = 0; j < bytes.length; j++) {
                carry += bytes[j] * 58;
                bytes[j] = carry & 0xff;
                carry >>= 8;
            }
            while (carry > 0) {
                bytes.push(carry & 0xff);
                carry >>= 8;
            }
        }
        for (var k = 0; k < text.length && text[k] === '1'; k++) {
            bytes.push(0);
        }
        return new Uint8Array(bytes.reverse());
    }

    function toBytes(message) {
        if (message instanceof Uint8Array) {
            return message;
        }
        if (Array.isArray(message)) {
            return new Uint8Array(message);
        }
        return new TextEncoder().encode(String(message));
    }

    function rpcError(error) {
        var err = new Error((error && error.message) || 'Request failed');
        err.code = error && error.code !== undefined ? error.code : 4001;
        if (error && error.data !== undefined) {
            err.data = error.data;
        }
        return err;
    }

    /* ---------- events ---------- */

    function Emitter() {
        this._listeners = {};
    }

    Emitter.prototype.on = function (event, listener) {
        (this._listeners[event] = this._listeners[event] || []).push(listener);
        return this;
    };
    Emitter.prototype.addListener = Emitter.prototype.on;
    Emitter.prototype.once = function (event, listener) {
        var self = this;
        function wrapper() {
            self.removeListener(event, wrapper);
            listener.apply(self, arguments);
        }
        return this.on(event, wrapper);
    };
    Emitter.prototype.removeListener = function (event, listener) {
        var list = this._listeners[event] || [];
        var index = list.indexOf(listener);
        if (index >= 0) {
            list.splice(index, 1);
        }
        return this;
    };
    Emitter.prototype.off = Emitter.prototype.removeListener;
    Emitter.prototype.removeAllListeners = function (event) {
        if (event) {
            delete this._listeners[event];
        } else {
            this._listeners = {};
        }
        return this;
    };
    Emitter.prototype.emit = function (event) {
        var args = Array.prototype.slice.call(arguments, 1);
        var list = (this._listeners[event] || []).slice();
        for (var i = 0; i < list.length; i++) {
            try {
                list[i].apply(this, args);
            } catch (e) {
                console.error(e);
            }
        }
        return list.length > 0;
    };

    /* ---------- request channel shared by both providers ---------- */

    function Channel(network) {
        Emitter.call(this);
        this._network = network;
        this._pending = {};
    }

    Channel.prototype = Object.create(Emitter.prototype);

    Channel.prototype._send = function (method, params) {
        var self = this;
        var id = ++nextId;
        var request = {
            id: id,
            network: self._network,
            origin: window.location.hostname,
            payload: {
                id: id,
                jsonrpc: '2.0',
                method: method,
                params: params === undefined || params === null ? [] : params
            }
        };
        return new Promise(function (resolve, reject) {
            var target = bridge();
            if (!target || typeof target.postRequest !== 'function') {
                reject(rpcError({code: 4900, message: 'Wallet is not available'}));
                return;
            }
            self._pending[String(id)] = {resolve: resolve, reject: reject, method: method};
            try {
                target.postRequest(JSON.stringify(request));
            } catch (e) {
                delete self._pending[String(id)];
                reject(rpcError({code: -32603, message: String(e && e.message || e)}));
            }
        });
    };

    /* Called by the Android side with the response as a JSON string (or an object). */
    Channel.prototype.postResponse = function (json) {
        var response = json;
        if (typeof json === 'string') {
            try {
                response = JSON.parse(json);
            } catch (e) {
                console.error('particle: bad response', json);
                return;
            }
        }
        if (!response || response.id === undefined || response.id === null) {
            return;
        }
        var key = String(response.id);
        var entry = this._pending[key];
        if (!entry) {
            return;
        }
        delete this._pending[key];
        var body = response.result !== undefined ? response.result
            : response.payload !== undefined ? response.payload
            : response.data;
        var error = response.error || (body && typeof body === 'object' && !Array.isArray(body) ? body.error : null);
        if (error) {
            entry.reject(rpcError(error));
            return;
        }
        var value = body;
        if (body && typeof body === 'object' && !Array.isArray(body)) {
            if (body.result !== undefined) {
                value = body.result;
            } else if (body.data !== undefined) {
                value = body.data;
            } else if (Object.keys(body).length === 0) {
                value = null;
            }
        }
        if (value === undefined) {
            value = null;
        }
        this._onResult(entry.method, value);
        entry.resolve(value);
    };

    Channel.prototype._onResult = function () {
    };

    /* ---------- window.ethereum ---------- */

    function EthereumProvider() {
        Channel.call(this, 'ethereum');
        this.isParticle = true;
        this.isParticleNetwork = true;
        this.isMetaMask = true;
        this.chainId = null;
        this.networkVersion = null;
        this.selectedAddress = null;
        this._accounts = [];
    }

    EthereumProvider.prototype = Object.create(Channel.prototype);

    EthereumProvider.prototype.isConnected = function () {
        return true;
    };

    EthereumProvider.prototype._setChain = function (chainId) {
        var hex = typeof chainId === 'number' ? '0x' + chainId.toString(16)
            : String(chainId).indexOf('0x') === 0 ? String(chainId).toLowerCase()
            : '0x' + parseInt(String(chainId), 10).toString(16);
        var changed = hex !== this.chainId;
        this.chainId = hex;
        this.networkVersion = String(parseInt(hex, 16));
        return changed;
    };

    EthereumProvider.prototype._setAccounts = function (accounts) {
        var list = Array.isArray(accounts) ? accounts.filter(function (a) { return !!a; }) : [];
        var changed = list.join(',').toLowerCase() !== this._accounts.join(',').toLowerCase();
        this._accounts = list;
        this.selectedAddress = list.length > 0 ? list[0] : null;
        if (changed) {
            this.emit('accountsChanged', list.slice());
        }
    };

    EthereumProvider.prototype._onResult = function (method, value) {
        if (method === 'eth_requestAccounts' || method === 'eth_accounts') {
            this._setAccounts(value);
        } else if (method === 'eth_chainId' && value) {
            if (this._setChain(value)) {
                this.emit('chainChanged', this.chainId);
            }
        }
    };

    EthereumProvider.prototype.request = function (args) {
        if (!args || typeof args !== 'object' || typeof args.method !== 'string') {
            return Promise.reject(rpcError({code: -32600, message: 'Invalid request'}));
        }
        var method = args.method;
        var params = args.params;
        if (method === 'net_version' && this.networkVersion) {
            return Promise.resolve(this.networkVersion);
        }
        if (method === 'eth_coinbase') {
            return Promise.resolve(this.selectedAddress);
        }
        if (method === 'eth_signTypedData' || method === 'eth_signTypedData_v3' || method === 'eth_signTypedData_v4') {
            // the wallet reads the typed data as a JSON string at index 1, after the address
            if (Array.isArray(params) && params.length > 1 && typeof params[1] === 'object') {
                params = [params[0], JSON.stringify(params[1])];
            }
        }
        if (method === 'wallet_addEthereumChain') {
            method = 'wallet_switchEthereumChain';
            params = Array.isArray(params) && params[0] ? [{chainId: params[0].chainId}] : params;
        }
        return this._send(method, params);
    };

    EthereumProvider.prototype.enable = function () {
        return this.request({method: 'eth_requestAccounts'});
    };

    /* Legacy send / sendAsync forms. */
    EthereumProvider.prototype.sendAsync = function (payload, callback) {
        var self = this;
        if (Array.isArray(payload)) {
            Promise.all(payload.map(function (item) {
                return self._legacy(item);
            })).then(function (results) {
                callback(null, results);
            });
            return;
        }
        this._legacy(payload).then(function (result) {
            callback(result.error ? result.error : null, result);
        });
    };

    EthereumProvider.prototype._legacy = function (payload) {
        return this.request({method: payload.method, params: payload.params}).then(function (result) {
            return {id: payload.id, jsonrpc: '2.0', result: result};
        }, function (error) {
            return {id: payload.id, jsonrpc: '2.0', error: {code: error.code, message: error.message}};
        });
    };

    EthereumProvider.prototype.send = function (methodOrPayload, paramsOrCallback) {
        if (typeof methodOrPayload === 'string') {
            return this.request({method: methodOrPayload, params: paramsOrCallback});
        }
        if (typeof paramsOrCallback === 'function') {
            return this.sendAsync(methodOrPayload, paramsOrCallback);
        }
        if (methodOrPayload && methodOrPayload.method === 'eth_accounts') {
            return {id: methodOrPayload.id, jsonrpc: '2.0', result: this._accounts.slice()};
        }
        if (methodOrPayload && methodOrPayload.method === 'eth_chainId') {
            return {id: methodOrPayload.id, jsonrpc: '2.0', result: this.chainId};
        }
        return this._legacy(methodOrPayload);
    };

    /* Called by the Android side with a JSON array of addresses when the site is approved. */
    EthereumProvider.prototype.onConnect = function (accountsJson) {
        var accounts = accountsJson;
        if (typeof accountsJson === 'string') {
            try {
                accounts = JSON.parse(accountsJson);
            } catch (e) {
                accounts = [accountsJson];
            }
        }
        this.emit('connect', {chainId: this.chainId});
        this._setAccounts(accounts);
    };

    /* Called by the Android side after the wallet switched chain. */
    EthereumProvider.prototype.onChainChanged = function (chainIdHex) {
        if (this._setChain(chainIdHex)) {
            this.emit('chainChanged', this.chainId);
            this.emit('networkChanged', this.networkVersion);
        }
    };

    EthereumProvider.prototype.onAccountsChanged = function (accountsJson) {
        var accounts = typeof accountsJson === 'string' ? JSON.parse(accountsJson) : accountsJson;
        this._setAccounts(accounts);
    };

    EthereumProvider.prototype.onDisconnect = function () {
        this._setAccounts([]);
        this.emit('disconnect', rpcError({code: 4900, message: 'Disconnected'}));
    };

    /* ---------- window.solana ---------- */

    function makePublicKey(address) {
        var web3 = window.solanaWeb3;
        if (web3 && typeof web3.PublicKey === 'function') {
            try {
                return new web3.PublicKey(address);
            } catch (e) {
                // fall through to the plain key
            }
        }
        return {
            toString: function () { return address; },
            toBase58: function () { return address; },
            toJSON: function () { return address; },
            toBytes: function () { return base58Decode(address); },
            equals: function (other) { return !!other && String(other) === address; }
        };
    }

    function serializeTransaction(transaction) {
        if (typeof transaction === 'string') {
            return transaction;
        }
        if (transaction && typeof transaction.serialize === 'function') {
            var bytes;
            try {
                bytes = transaction.serialize({requireAllSignatures: false, verifySignatures: false});
            } catch (e) {
                bytes = transaction.serialize();
            }
            return base58Encode(toBytes(bytes));
        }
        return base58Encode(toBytes(transaction));
    }

    function restoreTransaction(original, signedBase58) {
        if (typeof original === 'string' || typeof signedBase58 !== 'string') {
            return signedBase58;
        }
        var ctor = original && original.constructor;
        try {
            var bytes = base58Decode(signedBase58);
            if (ctor && typeof ctor.deserialize === 'function') {
                return ctor.deserialize(bytes);
            }
            if (ctor && typeof ctor.from === 'function') {
                return ctor.from(bytes);
            }
        } catch (e) {
            console.error(e);
        }
        return signedBase58;
    }

    function SolanaProvider() {
        Channel.call(this, 'solana');
        this.isParticle = true;
        this.isPhantom = true;
        this.isConnected = false;
        this.publicKey = null;
    }

    SolanaProvider.prototype = Object.create(Channel.prototype);

    SolanaProvider.prototype._setAddress = function (address) {
        if (Array.isArray(address)) {
            address = address[0];
        }
        if (address && typeof address === 'object') {
            address = address.publicKey || address.address || null;
        }
        if (!address) {
            return;
        }
        var changed = !this.publicKey || String(this.publicKey) !== String(address);
        this.publicKey = makePublicKey(String(address));
        var wasConnected = this.isConnected;
        this.isConnected = true;
        if (!wasConnected) {
            this.emit('connect', this.publicKey);
        } else if (changed) {
            this.emit('accountChanged', this.publicKey);
        }
    };

    SolanaProvider.prototype.connect = function () {
        var self = this;
        return this._send('sol_connect', []).then(function (result) {
            self._setAddress(result);
            return {publicKey: self.publicKey};
        });
    };

    SolanaProvider.prototype.disconnect = function () {
        var self = this;
        return this._send('sol_disconnect', []).then(function () {
            self.publicKey = null;
            self.isConnected = false;
            self.emit('disconnect');
        });
    };

    SolanaProvider.prototype.signTransaction = function (transaction) {
        return this._send('sol_signTransaction', [serializeTransaction(transaction)]).then(function (result) {
            return restoreTransaction(transaction, result);
        });
    };

    SolanaProvider.prototype.signAllTransactions = function (transactions) {
        var list = transactions || [];
        return this._send('sol_signAllTransactions', list.map(serializeTransaction)).then(function (result) {
            var signed = Array.isArray(result) ? result : [];
            return signed.map(function (item, index) {
                return restoreTransaction(list[index], item);
            });
        });
    };

    SolanaProvider.prototype.signAndSendTransaction = function (transaction) {
        var self = this;
        return this._send('sol_signAndSendTransaction', [serializeTransaction(transaction)]).then(function (result) {
            return {signature: result, publicKey: self.publicKey};
        });
    };

    SolanaProvider.prototype.signMessage = function (message) {
        var self = this;
        return this._send('sol_signMessage', [base58Encode(toBytes(message))]).then(function (result) {
            var signature = result;
            if (typeof result === 'string') {
                try {
                    signature = base58Decode(result);
                } catch (e) {
                    signature = result;
                }
            }
            return {signature: signature, publicKey: self.publicKey};
        });
    };

    SolanaProvider.prototype.request = function (args) {
        var method = args && args.method;
        var params = args && args.params;
        switch (method) {
            case 'connect':
                return this.connect();
            case 'disconnect':
                return this.disconnect();
            case 'signTransaction':
                return this.signTransaction(params && params.message !== undefined ? params.message : params);
            case 'signAllTransactions':
                return this.signAllTransactions(params && params.message !== undefined ? params.message : params);
            case 'signAndSendTransaction':
                return this.signAndSendTransaction(params && params.message !== undefined ? params.message : params);
            case 'signMessage':
                return this.signMessage(params && params.message !== undefined ? params.message : params);
            default:
                return this._send(method, params);
        }
    };

    SolanaProvider.prototype.onConnect = function (accountsJson) {
        var accounts = accountsJson;
        if (typeof accountsJson === 'string') {
            try {
                accounts = JSON.parse(accountsJson);
            } catch (e) {
                accounts = [accountsJson];
            }
        }
        this._setAddress(accounts);
    };

    SolanaProvider.prototype.onChainChanged = function (chainIdHex) {
        this.emit('chainChanged', chainIdHex);
    };

    /* ---------- install ---------- */

    var ethereum = new EthereumProvider();
    var solana = new SolanaProvider();

    function define(name, value) {
        try {
            Object.defineProperty(window, name, {value: value, configurable: true, writable: true});
        } catch (e) {
            window[name] = value;
        }
    }

    define('ethereum', ethereum);
    define('solana', solana);
    define('phantom', {solana: solana, ethereum: ethereum});

    var info = {
        uuid: '5f3b1c3e-8a47-4d55-9e3c-7c1a6f1d2b90',
        name: 'Particle Wallet',
        icon: 'data:image/svg+xml;base64,PHN2ZyB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHZpZXdCb3g9IjAgMCAzMiAzMiI+PGNpcmNsZSBjeD0iMTYiIGN5PSIxNiIgcj0iMTYiIGZpbGw9IiM2QzVDRTciLz48L3N2Zz4=',
        rdns: 'com.zendetor.wallet'
    };

    function announce() {
        try {
            window.dispatchEvent(new CustomEvent('eip6963:announceProvider', {
                detail: Object.freeze({info: info, provider: ethereum})
            }));
        } catch (e) {
            // old WebViews without CustomEvent
        }
    }

    window.addEventListener('eip6963:requestProvider', announce);

    define('particlewallet', {
        installed: true,
        ethereum: ethereum,
        solana: solana,
        options: null,
        initialize: function (options) {
            this.options = options || {};
            var config = this.options.config || {};
            if (config.chainId !== undefined && config.chainId !== null) {
                ethereum._setChain(config.chainId);
            }
            announce();
            try {
                window.dispatchEvent(new Event('ethereum#initialized'));
            } catch (e) {
                // old WebViews without Event
            }
            return ethereum;
        }
    });

    announce();
})();
