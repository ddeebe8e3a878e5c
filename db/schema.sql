-- 프로그램이 사용하는 데이터베이스 mydb 와 테이블, 견본 아이템
CREATE DATABASE mydb DEFAULT CHARACTER SET utf8mb4;
USE mydb;

CREATE TABLE account (
	IDNum INT PRIMARY KEY,
	ID VARCHAR(50) NOT NULL,
	Password VARCHAR(50) NOT NULL,
	Email VARCHAR(100) NOT NULL
);

-- Belonging : 아이템을 귀속한 사용자의 IDNum, 0 이면 귀속한 사용자가 없음
CREATE TABLE item (
	ItemNum INT PRIMARY KEY,
	Name VARCHAR(50) NOT NULL,
	Year VARCHAR(20) NOT NULL,
	PositionX INT NOT NULL,
	PositionY INT NOT NULL,
	Category VARCHAR(10) NOT NULL,
	Belonging INT NOT NULL DEFAULT 0
);

INSERT INTO item(ItemNum, Name, Year, PositionX, PositionY, Category) VALUES
	(1, '노트북', '2012-03-01', 40, 60, 'A'),
	(2, '태블릿', '2013-05-10', 200, 80, 'A'),
	(3, '전공책', '2011-09-02', 320, 150, 'B'),
	(4, '공책', '2014-01-20', 120, 250, 'B'),
	(5, '우산', '2010-07-15', 400, 300, 'C'),
	(6, '장우산', '2012-11-30', 440, 40, 'C'),
	(7, '필통', '2013-02-14', 260, 330, 'D'),
	(8, '계산기', '2011-04-05', 60, 340, 'D');
