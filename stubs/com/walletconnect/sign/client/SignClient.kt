// Stand-in for com.walletconnect:sign (its closure needs firebase, not served): the Sign client. No
// relay is reached: pairings, proposals and sessions live in this process, and responses to dApp
// requests are kept in [responses].
package com.walletconnect.sign.client

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps proposals and sessions in in-process lists. [propose] queues and emits a proposal,
 * [approveSession] turns the matching proposal into a session, and [request] and [respond] act
 * only for a live session topic.
 */
object SignClient {
    private val sessions = CopyOnWriteArrayList<Sign.Model.Session>()
    private val proposals = CopyOnWriteArrayList<Sign.Model.SessionProposal>()
    private val events = MutableSharedFlow<Sign.Model>(extraBufferCapacity = 64)

    /** Events for the wallet side: proposals, requests, deleted sessions. */
    val walletEvents: SharedFlow<Sign.Model> = events.asSharedFlow()

    /** Responses sent to dApps, newest last. */
    val responses = CopyOnWriteArrayList<Sign.Params.Response>()

    @JvmName("activeSessions")
    fun getListOfActiveSessions(): List<Sign.Model.Session> = sessions.toList()

    fun getPendingProposals(): List<Sign.Model.SessionProposal> = proposals.toList()

    /** A proposal arrived from a paired dApp. */
    fun propose(proposal: Sign.Model.SessionProposal) {
        proposals.add(proposal)
        events.tryEmit(proposal)
    }

    /** A dApp with an active session sent a request. */
    fun request(request: Sign.Model.SessionRequest) {
        if (sessions.any { it.topic == request.topic }) events.tryEmit(request)
    }

    fun approveSession(
        approve: Sign.Params.Approve,
        onSuccess: (Sign.Params.Approve) -> Unit = {},
        onError: (Sign.Model.Error) -> Unit,
    ) {
        val proposal = proposals.firstOrNull { it.proposerPublicKey == approve.proposerPublicKey }
        if (proposal == null) {
            onError(Sign.Model.Error(IllegalStateException("No proposal for ${approve.proposerPublicKey}")))
            return
        }
        proposals.remove(proposal)
        // The session topic is the proposer's public key, so [respond] and [disconnect] must pass
        // that key. The real client derives a new topic when the session is settled.
        sessions.add(
            Sign.Model.Session(
                pairingTopic = proposal.pairingTopic,
                topic = proposal.proposerPublicKey,
                expiry = System.currentTimeMillis() / 1000 + 7 * 24 * 3600,
                requiredNamespaces = proposal.requiredNamespaces,
                optionalNamespaces = proposal.optionalNamespaces,
                namespaces = approve.namespaces,
                metaData = Sign.Model.AppMetaData(proposal.name, proposal.description, proposal.url,
                    proposal.icons.map { it.toString() }, proposal.redirect),
            )
        )
        onSuccess(approve)
    }

    fun rejectSession(
        reject: Sign.Params.Reject,
        onSuccess: (Sign.Params.Reject) -> Unit = {},
        onError: (Sign.Model.Error) -> Unit = {},
    ) {
        proposals.removeAll { it.proposerPublicKey == reject.proposerPublicKey }
        onSuccess(reject)
    }

    fun respond(
        response: Sign.Params.Response,
        onSuccess: (Sign.Params.Response) -> Unit = {},
        onError: (Sign.Model.Error) -> Unit,
    ) {
        if (sessions.none { it.topic == response.sessionTopic }) {
            onError(Sign.Model.Error(IllegalStateException("No session ${response.sessionTopic}")))
            return
        }
        responses.add(response)
        onSuccess(response)
    }

    fun disconnect(
        disconnect: Sign.Params.Disconnect,
        onSuccess: (Sign.Params.Disconnect) -> Unit = {},
        onError: (Sign.Model.Error) -> Unit,
    ) {
        val removed = sessions.removeAll { it.topic == disconnect.sessionTopic }
        if (!removed) {
            onError(Sign.Model.Error(IllegalStateException("No session ${disconnect.sessionTopic}")))
            return
        }
        events.tryEmit(Sign.Model.DeletedSession.Success(disconnect.sessionTopic, "disconnected"))
        onSuccess(disconnect)
    }
}
