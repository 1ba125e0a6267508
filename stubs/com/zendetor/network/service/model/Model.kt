// Stand-in for the outside module com.zendetor.network: its result types are the base module's.
package com.zendetor.network.service.model

typealias SignOutput = com.zendetor.base.data.SignOutput
typealias WebServiceError = com.zendetor.base.data.ErrorInfo
