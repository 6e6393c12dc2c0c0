package com.yy.leopard.business.space.bean;

import com.yy.leopard.business.cose.response.RecommendedUserResponse;

/**
 * Answer of /cose/getRecommendUser: the users recommended to a new user.
 */
public class NewUserRecommendBean extends RecommendedUserResponse {
}
