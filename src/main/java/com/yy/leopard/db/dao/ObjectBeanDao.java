/*
 * Declares Room insert, update, delete and lookup methods for table_object_bean; inserts and
 * updates replace rows on a conflict instead of failing.
 */
package com.yy.leopard.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.yy.leopard.entities.ObjectBean;

import java.util.List;

@Dao
public interface ObjectBeanDao {
	/**
	 * 插入数据
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	long[] insertObjects(ObjectBean... objectBeans);

	/**
	 * 更新数据
	 */
	@Update(onConflict = OnConflictStrategy.REPLACE)
	int updateObjects(ObjectBean... objectBeans);

	/**
	 * 删除
	 */
	@Delete
	int deleteObjects(ObjectBean... objectBean);

	/**
	 * When several rows share this id, the one returned is not fixed, whereas getFirstById orders
	 * by createdAt and returns the earliest.
	 */
	@Query("SELECT * FROM table_object_bean WHERE id = :id")
	ObjectBean getById(String id);

	/**
	 * 按 createdAt 最早的一条
	 */
	@Query("SELECT * FROM table_object_bean WHERE id = :id ORDER BY createdAt ASC limit 0,1")
	ObjectBean getFirstById(String id);

	/**
	 * 获取所有数据
	 */
	@Query("SELECT * FROM table_object_bean")
	List<ObjectBean> getAllObjects();
}
