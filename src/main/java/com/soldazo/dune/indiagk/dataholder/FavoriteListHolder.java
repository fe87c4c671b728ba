/*
 * Mutable holder of question, answer and categoryList strings, with categoryList read and written
 * through getFavorite and setFavorite.
 */
package com.soldazo.dune.indiagk.dataholder;

public class FavoriteListHolder
{
	private String questionList;
	private String answersList;
	private String categoryList;

	public FavoriteListHolder()
	{

	}

	/**
	 * Only the question is set here; answer and categoryList stay null until their setters run.
	 */
	public FavoriteListHolder(String questionList)
	{
		this.questionList = questionList;
	}

	public String getQuestion()
	{
		return questionList;
	}

	public void setQuestion(String questionList)
	{
		this.questionList = questionList;
	}

	public String getAnswer()
	{
		return answersList;
	}

	public void setAnswer(String answersList)
	{
		this.answersList = answersList;
	}

	public String getFavorite()
	{
		return categoryList;
	}

	public void setFavorite(String categoryList)
	{
		this.categoryList = categoryList;
	}
}
