/*
 * Adapts chat service calls to the ChatRepository contract. Every method wraps one service request
 * in apiCall and uses toResource to map the response to core chat models inside an
 * ExecutionResult, and request bodies pass through toEntity before they are sent.
 */
package com.evrinex.data.chat.repository

import com.evrinex.core.chat.model.Conversation
import com.evrinex.core.chat.model.ConversationBody
import com.evrinex.core.chat.model.Message
import com.evrinex.core.chat.model.MessageBody
import com.evrinex.core.chat.repository.ChatRepository
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.data.EvrinexService
import com.evrinex.data.chat.entity.toEntity
import com.evrinex.data.common.network.refactor.apiCall

class ChatRepositoryImpl(private val service: EvrinexService) : ChatRepository {

  override fun getConversations(): ExecutionResult<List<Conversation>> {
    return apiCall { service.getConversations() }.toResource {
      // Only conversations with more than one participant are kept, so a conversation whose
      // participants list has size 1 is dropped while size 2 passes.
      it.hydraCollection.map { d -> d.toModel() }.filter { it.participants.size > 1 }
    }
  }

  override fun getMessagesByConversationId(conversationId: Long, page: Int): ExecutionResult<List<Message>> {
    return apiCall { service.getMessagesByConversationId(conversationId, page) }.toResource {
      // The page number goes straight to the service, and the returned messages are mapped without
      // any filtering.
      it.hydraCollection.map { d -> d.toModel() }
    }
  }

  override fun getOrCreateConversation(body: ConversationBody): ExecutionResult<Conversation> {
    return apiCall { service.getOrCreateConversation(body.toEntity()) }.toResource {
      it.toModel()
    }
  }

  override fun sendMessageToConversation(conversationId: Long, message: MessageBody): ExecutionResult<Message> {
    return apiCall { service.sendMessageToConversation(conversationId, message.toEntity()) }.toResource {
      it.toModel()
    }
  }

}
