package com.yy.leopard.business.friends;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;


import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for table_message_inbox, in the form Room 1.1.1 generates from MessageInboxDao. Every
 * write runs in its own transaction, and each statement or cursor acquired here is released in a
 * finally block.
 */
public class MessageInboxDao_Impl implements MessageInboxDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MessageInboxBean> __insertionAdapterOfMessageInboxBean;
  private final EntityDeletionOrUpdateAdapter<MessageInboxBean> __updateAdapterOfMessageInboxBean;

  public MessageInboxDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageInboxBean = new EntityInsertionAdapter<MessageInboxBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a key of 0 into NULL so SQLite assigns the next one.
        return "INSERT OR REPLACE INTO `table_message_inbox`(`_id`,`userId`,`nickName`,`receiveIcon`,`receiveId`,`fromUserId`,`ureadCount`,`content`,`sendTime`,`isShow`,`vipLevel`,`alipaySign`,`conversationType`,`conversationFrom`,`typeId`,`ext`,`isSecret`,`isShadowShow`,`lastReadedTime`,`expireTime`,`isReply`,`isCreate`,`subtitle`,`onLineStatus`,`sendStatus`,`relationLevel`,`relationTag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageInboxBean value) {
        stmt.bindLong(1, value.get_id());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickName());
        }
        if (value.getReceiveIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceiveIcon());
        }
        if (value.getReceiveId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReceiveId());
        }
        if (value.getFromUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFromUserId());
        }
        stmt.bindLong(7, value.getUreadCount());
        if (value.getContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContent());
        }
        stmt.bindLong(9, value.getSendTime());
        stmt.bindLong(10, value.getIsShow());
        stmt.bindLong(11, value.getVipLevel());
        stmt.bindLong(12, value.getAlipaySign());
        stmt.bindLong(13, value.getConversationType());
        if (value.getConversationFrom() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getConversationFrom());
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTypeId());
        }
        if (value.getExt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExt());
        }
        stmt.bindLong(17, value.getIsSecret());
        stmt.bindLong(18, value.getIsShadowShow());
        stmt.bindLong(19, value.getLastReadedTime());
        stmt.bindLong(20, value.getExpireTime());
        stmt.bindLong(21, value.getIsReply());
        stmt.bindLong(22, value.getIsCreate());
        stmt.bindLong(23, value.getSubtitle());
        stmt.bindLong(24, value.getOnLineStatus());
        stmt.bindLong(25, value.getSendStatus());
        stmt.bindLong(26, value.getRelationLevel());
        if (value.getRelationTag() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRelationTag());
        }
      }
    };
    this.__updateAdapterOfMessageInboxBean = new EntityDeletionOrUpdateAdapter<MessageInboxBean>(__db) {
      @Override
      public String createQuery() {
        // The last parameter is the WHERE key.
        return "UPDATE OR REPLACE `table_message_inbox` SET `_id` = ?,`userId` = ?,`nickName` = ?,`receiveIcon` = ?,`receiveId` = ?,`fromUserId` = ?,`ureadCount` = ?,`content` = ?,`sendTime` = ?,`isShow` = ?,`vipLevel` = ?,`alipaySign` = ?,`conversationType` = ?,`conversationFrom` = ?,`typeId` = ?,`ext` = ?,`isSecret` = ?,`isShadowShow` = ?,`lastReadedTime` = ?,`expireTime` = ?,`isReply` = ?,`isCreate` = ?,`subtitle` = ?,`onLineStatus` = ?,`sendStatus` = ?,`relationLevel` = ?,`relationTag` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageInboxBean value) {
        stmt.bindLong(1, value.get_id());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickName());
        }
        if (value.getReceiveIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceiveIcon());
        }
        if (value.getReceiveId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReceiveId());
        }
        if (value.getFromUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFromUserId());
        }
        stmt.bindLong(7, value.getUreadCount());
        if (value.getContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContent());
        }
        stmt.bindLong(9, value.getSendTime());
        stmt.bindLong(10, value.getIsShow());
        stmt.bindLong(11, value.getVipLevel());
        stmt.bindLong(12, value.getAlipaySign());
        stmt.bindLong(13, value.getConversationType());
        if (value.getConversationFrom() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getConversationFrom());
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTypeId());
        }
        if (value.getExt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExt());
        }
        stmt.bindLong(17, value.getIsSecret());
        stmt.bindLong(18, value.getIsShadowShow());
        stmt.bindLong(19, value.getLastReadedTime());
        stmt.bindLong(20, value.getExpireTime());
        stmt.bindLong(21, value.getIsReply());
        stmt.bindLong(22, value.getIsCreate());
        stmt.bindLong(23, value.getSubtitle());
        stmt.bindLong(24, value.getOnLineStatus());
        stmt.bindLong(25, value.getSendStatus());
        stmt.bindLong(26, value.getRelationLevel());
        if (value.getRelationTag() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRelationTag());
        }
        stmt.bindLong(28, value.get_id());
      }
    };
  }

  @Override
  public long[] insert(final MessageInboxBean... inboxBeans) {
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfMessageInboxBean.insertAndReturnIdsArray(inboxBeans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final MessageInboxBean... inboxBeans) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfMessageInboxBean.handleMultiple(inboxBeans);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MessageInboxBean getConversation(final String receiveId, final String userId) {
    final String _sql = "SELECT * FROM table_message_inbox WHERE receiveId = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (receiveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiveId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfReceiveIcon = _cursor.getColumnIndexOrThrow("receiveIcon");
      final int _cursorIndexOfReceiveId = _cursor.getColumnIndexOrThrow("receiveId");
      final int _cursorIndexOfFromUserId = _cursor.getColumnIndexOrThrow("fromUserId");
      final int _cursorIndexOfUreadCount = _cursor.getColumnIndexOrThrow("ureadCount");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfSendTime = _cursor.getColumnIndexOrThrow("sendTime");
      final int _cursorIndexOfIsShow = _cursor.getColumnIndexOrThrow("isShow");
      final int _cursorIndexOfVipLevel = _cursor.getColumnIndexOrThrow("vipLevel");
      final int _cursorIndexOfAlipaySign = _cursor.getColumnIndexOrThrow("alipaySign");
      final int _cursorIndexOfConversationType = _cursor.getColumnIndexOrThrow("conversationType");
      final int _cursorIndexOfConversationFrom = _cursor.getColumnIndexOrThrow("conversationFrom");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
      final int _cursorIndexOfIsSecret = _cursor.getColumnIndexOrThrow("isSecret");
      final int _cursorIndexOfIsShadowShow = _cursor.getColumnIndexOrThrow("isShadowShow");
      final int _cursorIndexOfLastReadedTime = _cursor.getColumnIndexOrThrow("lastReadedTime");
      final int _cursorIndexOfExpireTime = _cursor.getColumnIndexOrThrow("expireTime");
      final int _cursorIndexOfIsReply = _cursor.getColumnIndexOrThrow("isReply");
      final int _cursorIndexOfIsCreate = _cursor.getColumnIndexOrThrow("isCreate");
      final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
      final int _cursorIndexOfOnLineStatus = _cursor.getColumnIndexOrThrow("onLineStatus");
      final int _cursorIndexOfSendStatus = _cursor.getColumnIndexOrThrow("sendStatus");
      final int _cursorIndexOfRelationLevel = _cursor.getColumnIndexOrThrow("relationLevel");
      final int _cursorIndexOfRelationTag = _cursor.getColumnIndexOrThrow("relationTag");
      final MessageInboxBean _result;
      // Only the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new MessageInboxBean();
        _result.set_id(_cursor.getInt(_cursorIndexOfId));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _result.setReceiveIcon(_cursor.getString(_cursorIndexOfReceiveIcon));
        _result.setReceiveId(_cursor.getString(_cursorIndexOfReceiveId));
        _result.setFromUserId(_cursor.getString(_cursorIndexOfFromUserId));
        _result.setUreadCount(_cursor.getInt(_cursorIndexOfUreadCount));
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
        _result.setSendTime(_cursor.getLong(_cursorIndexOfSendTime));
        _result.setIsShow(_cursor.getInt(_cursorIndexOfIsShow));
        _result.setVipLevel(_cursor.getInt(_cursorIndexOfVipLevel));
        _result.setAlipaySign(_cursor.getInt(_cursorIndexOfAlipaySign));
        _result.setConversationType(_cursor.getInt(_cursorIndexOfConversationType));
        _result.setConversationFrom(_cursor.getString(_cursorIndexOfConversationFrom));
        _result.setTypeId(_cursor.getString(_cursorIndexOfTypeId));
        _result.setExt(_cursor.getString(_cursorIndexOfExt));
        _result.setIsSecret(_cursor.getInt(_cursorIndexOfIsSecret));
        _result.setIsShadowShow(_cursor.getInt(_cursorIndexOfIsShadowShow));
        _result.setLastReadedTime(_cursor.getLong(_cursorIndexOfLastReadedTime));
        _result.setExpireTime(_cursor.getLong(_cursorIndexOfExpireTime));
        _result.setIsReply(_cursor.getInt(_cursorIndexOfIsReply));
        _result.setIsCreate(_cursor.getInt(_cursorIndexOfIsCreate));
        _result.setSubtitle(_cursor.getInt(_cursorIndexOfSubtitle));
        _result.setOnLineStatus(_cursor.getInt(_cursorIndexOfOnLineStatus));
        _result.setSendStatus(_cursor.getInt(_cursorIndexOfSendStatus));
        _result.setRelationLevel(_cursor.getInt(_cursorIndexOfRelationLevel));
        _result.setRelationTag(_cursor.getString(_cursorIndexOfRelationTag));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageInboxBean> getConversations(final String receiveId) {
    final String _sql = "SELECT * FROM table_message_inbox WHERE receiveId = ? AND isShow = 1 ORDER BY sendTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (receiveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiveId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfReceiveIcon = _cursor.getColumnIndexOrThrow("receiveIcon");
      final int _cursorIndexOfReceiveId = _cursor.getColumnIndexOrThrow("receiveId");
      final int _cursorIndexOfFromUserId = _cursor.getColumnIndexOrThrow("fromUserId");
      final int _cursorIndexOfUreadCount = _cursor.getColumnIndexOrThrow("ureadCount");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfSendTime = _cursor.getColumnIndexOrThrow("sendTime");
      final int _cursorIndexOfIsShow = _cursor.getColumnIndexOrThrow("isShow");
      final int _cursorIndexOfVipLevel = _cursor.getColumnIndexOrThrow("vipLevel");
      final int _cursorIndexOfAlipaySign = _cursor.getColumnIndexOrThrow("alipaySign");
      final int _cursorIndexOfConversationType = _cursor.getColumnIndexOrThrow("conversationType");
      final int _cursorIndexOfConversationFrom = _cursor.getColumnIndexOrThrow("conversationFrom");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
      final int _cursorIndexOfIsSecret = _cursor.getColumnIndexOrThrow("isSecret");
      final int _cursorIndexOfIsShadowShow = _cursor.getColumnIndexOrThrow("isShadowShow");
      final int _cursorIndexOfLastReadedTime = _cursor.getColumnIndexOrThrow("lastReadedTime");
      final int _cursorIndexOfExpireTime = _cursor.getColumnIndexOrThrow("expireTime");
      final int _cursorIndexOfIsReply = _cursor.getColumnIndexOrThrow("isReply");
      final int _cursorIndexOfIsCreate = _cursor.getColumnIndexOrThrow("isCreate");
      final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
      final int _cursorIndexOfOnLineStatus = _cursor.getColumnIndexOrThrow("onLineStatus");
      final int _cursorIndexOfSendStatus = _cursor.getColumnIndexOrThrow("sendStatus");
      final int _cursorIndexOfRelationLevel = _cursor.getColumnIndexOrThrow("relationLevel");
      final int _cursorIndexOfRelationTag = _cursor.getColumnIndexOrThrow("relationTag");
      final List<MessageInboxBean> _result = new ArrayList<MessageInboxBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageInboxBean _item;
        _item = new MessageInboxBean();
        _item.set_id(_cursor.getInt(_cursorIndexOfId));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _item.setReceiveIcon(_cursor.getString(_cursorIndexOfReceiveIcon));
        _item.setReceiveId(_cursor.getString(_cursorIndexOfReceiveId));
        _item.setFromUserId(_cursor.getString(_cursorIndexOfFromUserId));
        _item.setUreadCount(_cursor.getInt(_cursorIndexOfUreadCount));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setSendTime(_cursor.getLong(_cursorIndexOfSendTime));
        _item.setIsShow(_cursor.getInt(_cursorIndexOfIsShow));
        _item.setVipLevel(_cursor.getInt(_cursorIndexOfVipLevel));
        _item.setAlipaySign(_cursor.getInt(_cursorIndexOfAlipaySign));
        _item.setConversationType(_cursor.getInt(_cursorIndexOfConversationType));
        _item.setConversationFrom(_cursor.getString(_cursorIndexOfConversationFrom));
        _item.setTypeId(_cursor.getString(_cursorIndexOfTypeId));
        _item.setExt(_cursor.getString(_cursorIndexOfExt));
        _item.setIsSecret(_cursor.getInt(_cursorIndexOfIsSecret));
        _item.setIsShadowShow(_cursor.getInt(_cursorIndexOfIsShadowShow));
        _item.setLastReadedTime(_cursor.getLong(_cursorIndexOfLastReadedTime));
        _item.setExpireTime(_cursor.getLong(_cursorIndexOfExpireTime));
        _item.setIsReply(_cursor.getInt(_cursorIndexOfIsReply));
        _item.setIsCreate(_cursor.getInt(_cursorIndexOfIsCreate));
        _item.setSubtitle(_cursor.getInt(_cursorIndexOfSubtitle));
        _item.setOnLineStatus(_cursor.getInt(_cursorIndexOfOnLineStatus));
        _item.setSendStatus(_cursor.getInt(_cursorIndexOfSendStatus));
        _item.setRelationLevel(_cursor.getInt(_cursorIndexOfRelationLevel));
        _item.setRelationTag(_cursor.getString(_cursorIndexOfRelationTag));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
