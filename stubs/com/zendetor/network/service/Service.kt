// Stand-in for the outside module com.zendetor.network: its service types are the base module's.
package com.zendetor.network.service

typealias WebServiceCallback<T> = com.zendetor.base.data.WebServiceCallback<T>
typealias LoginType = com.zendetor.base.model.LoginType
